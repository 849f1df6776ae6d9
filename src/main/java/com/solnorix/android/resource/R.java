package com.solnorix.android.resource;

public class R {
    public static com.evlatia.common.R.anim animRes = new com.evlatia.common.R.anim();

    public static com.evlatia.common.R.array arrayRes = new com.evlatia.common.R.array();

    public static com.evlatia.common.R.attr attrRes = new com.evlatia.common.R.attr();

    public static com.evlatia.common.R.color colorRes = new com.evlatia.common.R.color();

    public static com.evlatia.common.R.dimen dimenRes = new com.evlatia.common.R.dimen();

    public static com.evlatia.common.R.drawable drawableRes = new com.evlatia.common.R.drawable();

    public static com.evlatia.common.R.id idRes = new com.evlatia.common.R.id();

    public static com.evlatia.common.R.layout layoutRes = new com.evlatia.common.R.layout();

    public static com.evlatia.common.R.string stringRes = new com.evlatia.common.R.string();

    public static com.evlatia.common.R.style styleRes = new com.evlatia.common.R.style();

    public static com.evlatia.common.R.styleable styleableRes = new com.evlatia.common.R.styleable();
}
