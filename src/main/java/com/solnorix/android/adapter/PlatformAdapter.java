/*
 * Shows platforms as list items, each with a name, an icon and a shade overlay that marks the
 * single selected entry. The selected index lives in the adapter; setSelectedPosition changes it
 * and triggers a rebind. getView then grows the shade on the selected row and shrinks it on a row
 * that was showing as selected. Icons start from a bundled drawable chosen by the platform code
 * and are then loaded by Universal Image Loader from platform.name. The image view's tag records
 * which name it last loaded, so recycled rows skip reloading the same image.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.solnorix.android.model.BaseItem;
import com.evlatia.common.R;

import java.util.List;

public final class PlatformAdapter extends BaseAdapter {
    private List<BaseItem> platforms;
    private Context context;
    /**
     * -1 means no row is selected, because no list position equals it.
     */
    private int selectedPosition = -1;
    /**
     * Shared by every icon request, so loaded images are cached both in memory and on disk and
     * shown without a fade.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new SimpleBitmapDisplayer())
            .build();


    public PlatformAdapter(Context context, List<BaseItem> platforms) {
        this.context = context;
        this.platforms = platforms;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinding only when the index really changes keeps a repeated selection of the same row from
     * replaying its grow animation.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return platforms == null ? 0 : platforms.size();
    }

    @Override
    public Object getItem(int position) {
        return platforms == null ? null : platforms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        BaseItem platform = platforms.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_platform, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.platform);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_platform_icon);
            holder.shadeImage = (ImageView) convertView.findViewById(R.id.shade);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The label shows platform.code, while platform.name is used only as the image URI and as
        // the icon tag.
        holder.nameText.setText(platform.code);
        // The icon is reset only when this view last loaded a different name, or nothing yet, so
        // rebinding a recycled view for the same platform keeps its current image.
        if (holder.iconImage.getTag() == null || !platform.name.equals(holder.iconImage.getTag())) {
            // The bundled drawable is picked by comparing the code with string resources and acts
            // as the placeholder until the loader replaces it; any code without a match falls back
            // to the logo.
            if (platform.code.equals(context.getString(R.string.name_hd))) {
                holder.iconImage.setImageResource(R.drawable.icon_hd);
            } else if (platform.code.equals(context.getString(R.string.name_xb))) {
                holder.iconImage.setImageResource(R.drawable.icon_xb);
            } else if (platform.code.equals(context.getString(R.string.name_hb))) {
                holder.iconImage.setImageResource(R.drawable.icon_hb);
            } else if (platform.code.equals(context.getString(R.string.name_db))) {
                holder.iconImage.setImageResource(R.drawable.icon_db);
            } else {
                holder.iconImage.setImageResource(R.drawable.logo);
            }

            ImageLoader.getInstance().displayImage(platform.name, holder.iconImage, imageOptions);
            holder.iconImage.setTag(platform.name);
        }
        // On the selected row the shade scales from 0 to full size around its centre over 250 ms,
        // and fillAfter keeps it at full size afterwards. Any rebind of this row, including one
        // from an unrelated notifyDataSetChanged, plays the animation again.
        if (position == selectedPosition) {
            holder.shadeImage.setVisibility(View.VISIBLE);
            holder.nameText.setSelected(true);

            ScaleAnimation animation = new ScaleAnimation(
                    0.0F, 1.0F, 0.0F, 1.0F,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(250);
            animation.setFillAfter(true);
            holder.shadeImage.startAnimation(animation);
        } else {
            // The name text's selected flag records whether this view last showed a selected row,
            // so the shrink animation runs only on the row that is losing the selection.
            if (holder.nameText.isSelected()) {
                ScaleAnimation animation = new ScaleAnimation(
                        1.0F, 0.0F, 1.0F, 0.0F,
                        Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(250);
                animation.setFillAfter(true);
                holder.shadeImage.startAnimation(animation);
            }
            holder.shadeImage.setVisibility(View.INVISIBLE);
            holder.nameText.setSelected(false);
        }

        return convertView;
    }

    final class ViewHolder {
        public TextView nameText;
        public ImageView iconImage;
        public ImageView shadeImage;
    }
}
