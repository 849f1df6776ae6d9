/*
 * Base for alert dialogs that build their own view tree at construction: the constructor inflates
 * a frame with title, message and content slots and asks the subclass for the content view, and
 * show() puts that tree into the window and colours the message by type. Title, message, type and
 * callback may be set in any order before show(). The type is read only in show(), and the
 * subclasses' button listeners read the callback when clicked.
 */
package com.solnorix.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnorix.a.callback.StateCallback;
import com.solnorix.a.model.DialogConstants;

/**
 * Dialog基类
 * <p/>
 * 该类为抽象类，并不能直接实例化
 */
public abstract class BaseDialog extends AlertDialog {
    /**
     * Read only in show(); 0 and any value matching none of the three constants leave the default
     * colour.
     */
    protected int type;
    protected StateCallback callback;

    private View rootView;
    private TextView titleView;
    /**
     * Package-private so LineGravityTask can read its line count after layout.
     */
    TextView messageView;
    private FrameLayout contentContainer;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        // A touch outside dismisses without going through any button listener, so no StateCallback
        // method is called on that path.
        setCanceledOnTouchOutside(true);

        rootView = LayoutInflater.from(context)
                .inflate(ResIds.Layouts.singleButtonLayout, null);
        titleView = (TextView) rootView.findViewById(ResIds.Ids.titleId);
        messageView = (TextView) rootView.findViewById(ResIds.Ids.messageId);
        contentContainer = (FrameLayout) rootView.findViewById(ResIds.Ids.contentId);

        FrameLayout.LayoutParams p =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // Called while the superclass constructor runs, before subclass field initializers.
        // Subclasses assign their buttons here, and those assignments survive only while those
        // fields have no initializer. A null return leaves the content slot empty.
        View view = createContentView(context);
        if (view != null) {
            contentContainer.addView(view, p);
        }
    }

    /**
     * 创建对话框的不确定内容部分视图
     */
    protected abstract View createContentView(Context context);

    /**
     * 设置对话框类型
     * <p/>
     * <i>不同类型颜色有所区别</i>
     */
    public final void setType(int type) {
        this.type = type;
    }

    public final void setCallback(StateCallback callback) {
        this.callback = callback;
    }

    /**
     * The title line of rootView shows the title too, as rootView replaces the dialog's own
     * layout on show().
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
    }

    public final void setMessageText(CharSequence content) {
        // Null or empty text clears the message and posts no gravity task.
        if (TextUtils.isEmpty(content)) {
            messageView.setText(null);
        } else {
            messageView.setText(content);
            // Posted so it runs after the text has been laid out, when getLineCount() reflects the
            // wrapped lines.
            messageView.post(new LineGravityTask(this));
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(0);
            // Done on every show(), and the colour below is recomputed each time, so a setType()
            // between two shows takes effect on the second.
            window.setContentView(rootView);

            int color = this.getContext().getResources().getColor(ResIds.Colors.defaultColor);
            // For example, WARNING_TYPE picks warningColor, while type 0 or an unrecognised value
            // keeps the defaultColor read above.
            if (this.type != 0) {
                if (this.type == DialogConstants.DEFAULT_TYPE) {
                    color = this.getContext().getResources().getColor(ResIds.Colors.defaultColor);
                } else if (this.type == DialogConstants.WARNING_TYPE) {
                    color = this.getContext().getResources().getColor(ResIds.Colors.warningColor);
                } else if (this.type == DialogConstants.ERROR_TYPE) {
                    color = this.getContext().getResources().getColor(ResIds.Colors.errorColor);
                }
            }
            messageView.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
