package com.solnorix.commons.textstyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.evlatia.common.R;

public final class UnderlineStyle extends CharacterStyle {
    private boolean underlined = false;

    private int color = -1;
    private ColorStateList colorStateList;

    @Override
    public final void updateDrawState(final TextPaint ds) {
        ds.setUnderlineText(underlined);

        if (colorStateList != null) {
            ds.setColor(colorStateList.getColorForState(ds.drawableState, 0));
        } else if (color != -1) {
            ds.setColor(color);
        }
    }

    public static final class Builder {
        private boolean underlineRequested = false;
        private int colorResId = 0;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder setUnderlined() {
            this.underlineRequested = true;
            return this;
        }

        public final Builder setDefaultColor() {
            this.colorResId = R.color.color_underline_clickable_text;
            return this;
        }

        public final UnderlineStyle build() {
            final UnderlineStyle underlineStyle = new UnderlineStyle();

            underlineStyle.underlined = underlineRequested;

            if (colorResId > 0) {
                final Resources res = context.getResources();

                try {
                    final ColorStateList csl = res.getColorStateList(colorResId);

                    if (csl != null) {
                        underlineStyle.colorStateList = csl;
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();

                    underlineStyle.color = res.getColor(colorResId);
                }
            }

            return underlineStyle;
        }
    }
}
