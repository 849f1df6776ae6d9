// Stand-in for the app's backend (no real server can be had): the billing paths of the stand-in server
// (card and membership product catalogues, card recharges and membership purchases, the bank-account page).
// Nothing is paid: every purchase is refused with PAYMENT_UNAVAILABLE and changes no balance or membership.
package com.solnorix.standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing paths. The catalogues are listed from the products held here; purchases are checked
 * against them and then refused (no payment backend), so balances, memberships and expiry dates
 * change only through a test's own calls on {@link Store.Account}.
 */
public final class BillingPaths {

    /** Catalogue ids the app sends as "catalogId" (RechargeCenterActivity.ProductCategory). */
    public static final String PHONE_FEE = "15";
    public static final String MEMBERSHIP = "2";
    public static final String ID_CHECK = "1";
    public static final String PREMIUM = "8";

    /** A product for sale; JSON keys as the app's product parser reads them (id, n, dp, p, up). */
    public static final class Product {
        private final long id;
        private final String catalogId;
        private final String name;
        private final int discountPrice;
        private final int checkTimes;
        private final int unitPrice;

        Product(long id, String catalogId, String name, int discountPrice, int checkTimes, int unitPrice) {
            this.id = id;
            this.catalogId = catalogId;
            this.name = name;
            this.discountPrice = discountPrice;
            this.checkTimes = checkTimes;
            this.unitPrice = unitPrice;
        }

        public long getId() {
            return id;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public String getName() {
            return name;
        }

        /** The price paid ("dp", sent back as "amt"). */
        public int getDiscountPrice() {
            return discountPrice;
        }

        /** The card amount or number of checks ("p"). */
        public int getCheckTimes() {
            return checkTimes;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("n", name);
            json.put("dp", discountPrice);
            json.put("p", checkTimes);
            json.put("up", unitPrice);
            return json;
        }
    }

    private final Store store;
    private final List<Product> products = new ArrayList<Product>();
    private final List<String> bankAccounts = new ArrayList<String>();

    public BillingPaths(StandInServer server) {
        this.store = server.getStore();
        // The products on sale: prepaid-card amounts for the call fee, the insurance premium and
        // membership, and the ID-check packages.
        for (int amount : new int[] {30, 50, 100}) {
            addProduct(PHONE_FEE, amount + "元通讯费", amount, amount, 1);
            addProduct(MEMBERSHIP, amount + "元会员服务", amount, amount, 1);
        }
        for (int amount : new int[] {50, 100}) {
            addProduct(PREMIUM, amount + "元保费", amount, amount, 1);
        }
        addProduct(ID_CHECK, "身份证查询10次", 20, 10, 2);
        addProduct(ID_CHECK, "身份证查询30次", 50, 30, 2);
        server.register("/mobile/product/card-product-list.do", this::cardProducts);
        server.register("/mobile/member/products", this::membershipProducts);
        server.register("/mobile/product/buy-via-card.do", this::buy);
        server.register("/mobile/member/buy-product", this::buy);
        server.register("/mobile/vehicle/bank.do", this::bankPage);
    }

    /** Adds a product to a catalogue and returns it. */
    public synchronized Product addProduct(String catalogId, String name, int discountPrice, int checkTimes,
            int unitPrice) {
        Product product = new Product(store.nextId(), catalogId, name, discountPrice, checkTimes, unitPrice);
        products.add(product);
        return product;
    }

    /** The products of a catalogue, in the order they were added. */
    public synchronized List<Product> products(String catalogId) {
        List<Product> list = new ArrayList<Product>();
        for (Product product : products) {
            if (product.getCatalogId().equals(catalogId)) {
                list.add(product);
            }
        }
        return list;
    }

    /** The product with this id, or null. */
    public synchronized Product findProduct(long id) {
        for (Product product : products) {
            if (product.getId() == id) {
                return product;
            }
        }
        return null;
    }

    /** Adds an account for offline payment to the bank-account page ("户名…开户行…账号…"). */
    public synchronized void addBankAccount(String holder, String bank, String number) {
        bankAccounts.add("户名：" + holder + "<br/>开户行：" + bank + "<br/>账号：" + number);
    }

    private JSONArray toJson(List<Product> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (Product product : list) {
            array.put(product.toJson());
        }
        return array;
    }

    /** The card products of the catalogue named by catalogId. */
    private Object cardProducts(Request request) throws JSONException {
        StandInServer.requireLogin(request);
        return toJson(products(request.param("catalogId", "")));
    }

    /** The membership products. */
    private Object membershipProducts(Request request) throws JSONException {
        StandInServer.requireLogin(request);
        return toJson(products(MEMBERSHIP));
    }

    /**
     * A purchase with a prepaid card (amt, cn, cw, sp, pid): checked against the catalogue, then
     * refused, as no payment can be taken. Nothing changes.
     */
    private Object buy(Request request) {
        StandInServer.requireLogin(request);
        request.require("cn");
        request.require("cw");
        request.require("sp");
        Product product = findProduct(request.longParam("pid", -1L));
        if (product == null) {
            throw ApiError.badParam("pid");
        }
        if (request.intParam("amt", -1) != product.getDiscountPrice()) {
            throw ApiError.badParam("amt");
        }
        throw ApiError.paymentUnavailable();
    }

    /** The offline-payment page: no online payment, the bank accounts held here and the service phone. */
    private Object bankPage(Request request) {
        StandInServer.requireLogin(request);
        StringBuilder html = new StringBuilder("<p>暂不支持在线支付</p>");
        synchronized (this) {
            for (String account : bankAccounts) {
                html.append("<p>").append(account).append("</p>");
            }
        }
        html.append("<p>客服电话：").append(store.getServiceTel()).append("</p>");
        return html.toString();
    }
}
