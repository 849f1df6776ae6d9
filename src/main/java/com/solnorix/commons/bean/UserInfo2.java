/*
 * Holds the logged-in profile as plain fields, most with a getter and setter named after them.
 * Alias accessors read and write a shared field under other names. Because aliases share storage,
 * whichever alias setter runs last decides the value every alias returns. The audit and
 * certification accessors translate between the AuthStatus field and an int code. The photo
 * accessors hold java.io.File references. Primitive fields read 0 or false until set and reference
 * fields read null, so an absent value cannot be told from a zero or false one.
 */
package com.solnorix.commons.bean;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Profile of the logged-in consignor (company, contact numbers, region ids, service and membership
 * periods, vehicle fields). Bean property names are the JSON keys of the profile. The names the app
 * uses for one value share its field: locationId (cityId, countyId, districtId, cntid, regionId),
 * companyName (company), address (companyAddress), contactName (contactor, cityName), mobile1
 * (mobile2, secondMobile), tel (telephone), tel1 (telephone2), destinations (categoryIds) and
 * authStatus (auditStatus, certificationStatus as its ordinal).
 */
public class UserInfo2 implements Serializable {

    /**
     * Fixed at 1, so serialized profiles stay readable while the class shape stays compatible.
     * Changing it makes earlier serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Serializing a File stores its path, not the bytes of the photo, so a restored profile refers
     * to whatever is at that path at the time.
     */
    private File bizSitusPhoto;
    private File fullShotPhoto;
    private File licensePhoto;
    /**
     * An int that reads 0 until set; nothing here relates it to the three photo fields.
     */
    private int photoStatus;
    /**
     * Unlike the second mobile, which lives in mobile1 under three names, the third and fourth
     * numbers have one accessor pair each.
     */
    private String thirdMobile;
    private String fourthMobile;
    private String account;
    private String accountName;
    private String address;
    private String aliasNumber;
    private String auditDir;
    private String bank;
    private String bizLicense;
    private String cardUrl;
    private String city;
    private String comcrep;
    private String companyName;
    private String companyScale;
    private String companyType;
    private String contactName;
    private String email;
    private String endPlace;
    /**
     * Kept as text, unlike the Date fields below, so no date parsing or format check happens here.
     */
    private String foundedDate;
    private String iconName;
    private String introduction;
    private String level;
    /**
     * membership and membershipType are free text, separate from the membership Date fields.
     */
    private String membership;
    private String membershipType;
    /**
     * mobile and mobile1 are different fields, so setMobile never changes getMobile2 or
     * getSecondMobile.
     */
    private String mobile;
    private String mobile1;
    private String name;
    private String phone;
    private String phone2;
    private String plateNo;
    private String qq;
    private String realName;
    /**
     * The three repeat values are stored as strings, so any numbers in them must be parsed by the
     * caller.
     */
    private String repeatIntervals;
    private String repeatOptions;
    private String repeatTimes;
    private String service;
    /**
     * A String of its own, not tied to any Session object; setting it leaves a Session's sid
     * unchanged, and the reverse holds too.
     */
    private String sessionId;
    private String tel;
    private String tel1;
    private String userName;
    /**
     * A String held on the profile; nothing in this class sends or refreshes it.
     */
    private String uploadToken;
    /**
     * Stored as free text; no bits are parsed from it here.
     */
    private String validationFlags;
    private String vehicleLicense;
    private String website;
    private long areaId;
    /**
     * cid is a long with its own accessors and is not an alias of locationId.
     */
    private long cid;
    private long industryId;
    /**
     * Backs six accessor pairs. Example: setCityId(1101) then setDistrictId(110101) leaves
     * getCityId, getCntid and getRegionCode all returning 110101, because the second write
     * replaces the first.
     */
    private long locationId;
    private long placeId;
    /**
     * Separate from locationId and never derived from it: after setRegionId(110101) this still
     * reads whatever setProvinceId last stored, or 0 if it was never called.
     */
    private long provinceId;
    /**
     * 0 until set; it is not linked to userName or sessionId.
     */
    private long userId;
    private long vehicleBrandId;
    private int axleCount;
    private int daid;
    /**
     * The index ints and width take any value, negatives included, with no range check here.
     */
    private int energyTypeIndex;
    private int lengthIndex;
    private int scopeIndex;
    private int sizeIndex;
    private int truckTypeIndex;
    private int typeIndex;
    private int width;
    /**
     * Date fields are null until set and are stored and returned as the same object, so changing a
     * returned Date through setTime changes the profile.
     */
    private Date endDate;
    private Date expireDate;
    private Date membershipEndDate;
    private Date membershipStartDate;
    private Date serviceEndTime;
    private Date startDate;
    /**
     * List fields are null until set. Getters return the stored list itself, so a caller's add or
     * remove changes this profile.
     */
    private List<Long> departureIds;
    private List<Long> destinationIds;
    /**
     * Shared with categoryIds: setCategoryIds replaces this list, and getDestinations then returns
     * that same list.
     */
    private List<Long> destinations;
    private List<Long> fromRegionIds;
    private List<Long> toRegionIds;
    /**
     * False until set.
     */
    private boolean driver;
    private boolean multiRole;
    private boolean vehicle;
    /**
     * Null means unknown, which getAuditStatus reports as -1.
     */
    private AuthStatus authStatus;

    /**
     * Identity certification state of the account.
     */
    public enum AuthStatus {
        /**
         * The declaration order gives the int code used by getAuditStatus and setAuditStatus:
         * Applying 0, Valid 1, Unaudited 2, Invalid 3. Reordering or inserting constants changes
         * these codes for every stored int.
         */
        Applying, Valid, Unaudited, Invalid
    }

    /**
     * Same value as getUserName().
     */
    public String getUsername() {
        // Read-only alias: this class has no setUsername, so the value is written only through
        // setUserName.
        return userName;
    }

    /**
     * Same value as getPlateNo().
     */
    public String getPlateNumber() {
        // Read-only alias: there is no setPlateNumber, so writes go through setPlateNo.
        return plateNo;
    }

    /**
     * Same value as getRegionId().
     */
    public long getRegionCode() {
        // Read-only alias of locationId. With no setRegionCode, any of the six locationId setters
        // changes what this returns.
        return locationId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAliasNumber() {
        return aliasNumber;
    }

    public void setAliasNumber(String aliasNumber) {
        this.aliasNumber = aliasNumber;
    }

    public String getAuditDir() {
        return auditDir;
    }

    public void setAuditDir(String auditDir) {
        this.auditDir = auditDir;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBizLicense() {
        return bizLicense;
    }

    public void setBizLicense(String bizLicense) {
        this.bizLicense = bizLicense;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Same value as getContactName(): the company editor saves its contact under this name.
     */
    public String getCityName() {
        // Returns contactName, not city. setCity and getCity use a separate field, so getCityName
        // and getCity can differ.
        return contactName;
    }

    public void setCityName(String cityName) {
        // Overwrites contactName, so a later setContactName or setContactor replaces this value,
        // and this call replaces theirs.
        this.contactName = cityName;
    }

    public String getComcrep() {
        return comcrep;
    }

    public void setComcrep(String comcrep) {
        this.comcrep = comcrep;
    }

    /**
     * Same value as getCompanyName().
     */
    public String getCompany() {
        // Reads companyName. For example, setCompanyName("A") then setCompany("B") makes both
        // getters return "B".
        return companyName;
    }

    public void setCompany(String company) {
        this.companyName = company;
    }

    /**
     * Same value as getAddress().
     */
    public String getCompanyAddress() {
        return address;
    }

    public void setCompanyAddress(String companyAddress) {
        // Overwrites address, the same field setAddress writes.
        this.address = companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * Same value as getContactName().
     */
    public String getContactor() {
        return contactName;
    }

    public void setContactor(String contactor) {
        // Third writer of contactName, after setContactName and setCityName; the last call wins
        // for all three getters.
        this.contactName = contactor;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public String getFoundedDate() {
        return foundedDate;
    }

    public void setFoundedDate(String foundedDate) {
        this.foundedDate = foundedDate;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public String getMembershipType() {
        return membershipType;
    }

    public void setMembershipType(String membershipType) {
        this.membershipType = membershipType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    /**
     * Same value as getMobile1(): the second mobile.
     */
    public String getMobile2() {
        return mobile1;
    }

    public void setMobile2(String mobile2) {
        // Writes mobile1, shared with setMobile1 and setSecondMobile; the last of the three calls
        // wins.
        this.mobile1 = mobile2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRepeatIntervals() {
        return repeatIntervals;
    }

    public void setRepeatIntervals(String repeatIntervals) {
        this.repeatIntervals = repeatIntervals;
    }

    public String getRepeatOptions() {
        return repeatOptions;
    }

    public void setRepeatOptions(String repeatOptions) {
        this.repeatOptions = repeatOptions;
    }

    public String getRepeatTimes() {
        return repeatTimes;
    }

    public void setRepeatTimes(String repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    /**
     * Same value as getTel().
     */
    public String getTelephone() {
        return tel;
    }

    public void setTelephone(String telephone) {
        // Writes tel, so getTel returns this value afterwards.
        this.tel = telephone;
    }

    /**
     * Same value as getTel1().
     */
    public String getTelephone2() {
        return tel1;
    }

    public void setTelephone2(String telephone2) {
        // Writes tel1, replacing any value set through setTel1.
        this.tel1 = telephone2;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public String getValidationFlags() {
        return validationFlags;
    }

    public void setValidationFlags(String validationFlags) {
        this.validationFlags = validationFlags;
    }

    public String getVehicleLicense() {
        return vehicleLicense;
    }

    public void setVehicleLicense(String vehicleLicense) {
        this.vehicleLicense = vehicleLicense;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        // areaId is not one of the locationId aliases, so setting it leaves getRegionId unchanged.
        this.areaId = areaId;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    /**
     * Same value as getLocationId().
     */
    public long getCityId() {
        return locationId;
    }

    public void setCityId(long cityId) {
        // Writes locationId, replacing a value set through setCntid, setCountyId, setDistrictId,
        // setLocationId or setRegionId.
        this.locationId = cityId;
    }

    /**
     * Same value as getLocationId().
     */
    public long getCntid() {
        return locationId;
    }

    public void setCntid(long cntid) {
        // Also writes locationId. There is no level check, so a province or district id is
        // accepted here too.
        this.locationId = cntid;
    }

    /**
     * Same value as getLocationId().
     */
    public long getCountyId() {
        return locationId;
    }

    public void setCountyId(long countyId) {
        // Writes locationId like every other location setter.
        this.locationId = countyId;
    }

    /**
     * Same value as getLocationId().
     */
    public long getDistrictId() {
        return locationId;
    }

    public void setDistrictId(long districtId) {
        this.locationId = districtId;
    }

    public long getIndustryId() {
        return industryId;
    }

    public void setIndustryId(long industryId) {
        this.industryId = industryId;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Same value as getLocationId().
     */
    public long getRegionId() {
        return locationId;
    }

    public void setRegionId(long regionId) {
        // Writes locationId, so getRegionCode reflects it at once.
        this.locationId = regionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * A long id with no link to Brand objects in this class.
     */
    public long getVehicleBrandId() {
        return vehicleBrandId;
    }

    public void setVehicleBrandId(long vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    /**
     * Same value as getAuthStatus(), as its ordinal; -1 when the status is unknown.
     */
    public int getAuditStatus() {
        // Maps the enum to its ordinal: Valid gives 1, Invalid gives 3, and a null status gives
        // -1.
        return authStatus == null ? -1 : authStatus.ordinal();
    }

    public void setAuditStatus(int auditStatus) {
        // values() returns a new array on each call, so this lookup allocates every time.
        AuthStatus[] statuses = AuthStatus.values();
        // Codes outside 0 to 3 clear the status. setAuditStatus(2) stores Unaudited, while
        // setAuditStatus(4) or setAuditStatus(-1) stores null, after which getAuditStatus returns
        // -1. Passing a value from getAuditStatus back in keeps the same status.
        this.authStatus = auditStatus >= 0 && auditStatus < statuses.length ? statuses[auditStatus] : null;
    }

    public int getAxleCount() {
        return axleCount;
    }

    public void setAxleCount(int axleCount) {
        this.axleCount = axleCount;
    }

    /**
     * Same value as getAuditStatus().
     */
    public int getCertificationStatus() {
        // Delegates, so any change to the ordinal mapping applies here too.
        return getAuditStatus();
    }

    public void setCertificationStatus(int certificationStatus) {
        // Shares setAuditStatus's range rule, so an out-of-range code clears authStatus here as
        // well.
        setAuditStatus(certificationStatus);
    }

    public int getDaid() {
        return daid;
    }

    public void setDaid(int daid) {
        this.daid = daid;
    }

    public int getEnergyTypeIndex() {
        return energyTypeIndex;
    }

    public void setEnergyTypeIndex(int energyTypeIndex) {
        this.energyTypeIndex = energyTypeIndex;
    }

    public int getLengthIndex() {
        return lengthIndex;
    }

    public void setLengthIndex(int lengthIndex) {
        this.lengthIndex = lengthIndex;
    }

    public int getScopeIndex() {
        return scopeIndex;
    }

    public void setScopeIndex(int scopeIndex) {
        this.scopeIndex = scopeIndex;
    }

    public int getSizeIndex() {
        return sizeIndex;
    }

    public void setSizeIndex(int sizeIndex) {
        this.sizeIndex = sizeIndex;
    }

    public int getTruckTypeIndex() {
        return truckTypeIndex;
    }

    public void setTruckTypeIndex(int truckTypeIndex) {
        this.truckTypeIndex = truckTypeIndex;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Date getMembershipEndDate() {
        return membershipEndDate;
    }

    public void setMembershipEndDate(Date membershipEndDate) {
        // No ordering check against membershipStartDate; an end before the start is stored as
        // given.
        this.membershipEndDate = membershipEndDate;
    }

    public Date getMembershipStartDate() {
        return membershipStartDate;
    }

    public void setMembershipStartDate(Date membershipStartDate) {
        this.membershipStartDate = membershipStartDate;
    }

    public Date getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(Date serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Same value as getDestinations(): the company's transport lines.
     */
    public List<Long> getCategoryIds() {
        return destinations;
    }

    public void setCategoryIds(List<Long> categoryIds) {
        // Replaces destinations, so getCategoryIds and getDestinations then return the very same
        // list object.
        this.destinations = categoryIds;
    }

    public List<Long> getDepartureIds() {
        return departureIds;
    }

    public void setDepartureIds(List<Long> departureIds) {
        this.departureIds = departureIds;
    }

    /**
     * destinationIds, toRegionIds and destinations are three separate lists; only destinations has
     * an alias.
     */
    public List<Long> getDestinationIds() {
        return destinationIds;
    }

    public void setDestinationIds(List<Long> destinationIds) {
        this.destinationIds = destinationIds;
    }

    public List<Long> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<Long> destinations) {
        this.destinations = destinations;
    }

    public List<Long> getFromRegionIds() {
        return fromRegionIds;
    }

    public void setFromRegionIds(List<Long> fromRegionIds) {
        this.fromRegionIds = fromRegionIds;
    }

    public List<Long> getToRegionIds() {
        return toRegionIds;
    }

    public void setToRegionIds(List<Long> toRegionIds) {
        this.toRegionIds = toRegionIds;
    }

    public boolean isDriver() {
        return driver;
    }

    /**
     * driver, vehicle and multiRole are set independently; nothing here keeps multiRole in step
     * with the other two.
     */
    public void setDriver(boolean driver) {
        this.driver = driver;
    }

    public boolean isMultiRole() {
        return multiRole;
    }

    public void setMultiRole(boolean multiRole) {
        this.multiRole = multiRole;
    }

    public boolean isVehicle() {
        return vehicle;
    }

    public void setVehicle(boolean vehicle) {
        this.vehicle = vehicle;
    }

    public AuthStatus getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(AuthStatus authStatus) {
        // Sets the enum directly, null included; getAuditStatus then reports its ordinal or -1.
        this.authStatus = authStatus;
    }

    public File getBizSitusPhoto() {
        return bizSitusPhoto;
    }

    /**
     * Stores the reference without checking that the file exists.
     */
    public void setBizSitusPhoto(File bizSitusPhoto) {
        this.bizSitusPhoto = bizSitusPhoto;
    }

    public File getFullShotPhoto() {
        return fullShotPhoto;
    }

    public void setFullShotPhoto(File fullShotPhoto) {
        this.fullShotPhoto = fullShotPhoto;
    }

    public File getLicensePhoto() {
        return licensePhoto;
    }

    public void setLicensePhoto(File licensePhoto) {
        this.licensePhoto = licensePhoto;
    }

    public int getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(int photoStatus) {
        // Takes any int without a range check.
        this.photoStatus = photoStatus;
    }

    /**
     * Same value as getMobile1().
     */
    public String getSecondMobile() {
        return mobile1;
    }

    public void setSecondMobile(String secondMobile) {
        // Writes mobile1, replacing what setMobile1 or setMobile2 stored.
        this.mobile1 = secondMobile;
    }

    public String getThirdMobile() {
        return thirdMobile;
    }

    public void setThirdMobile(String thirdMobile) {
        // A field of its own; setting it leaves mobile1 unchanged.
        this.thirdMobile = thirdMobile;
    }

    public String getFourthMobile() {
        return fourthMobile;
    }

    public void setFourthMobile(String fourthMobile) {
        // Like the third mobile, stored alone with no alias.
        this.fourthMobile = fourthMobile;
    }

}
