/*
 * Builds one of two layouts in a single inflated view: a centred alert with title, message,
 * optional input box and buttons, or a bottom sheet of choices. The constructor stores the Builder
 * and then calls apply(), which shows one panel, hides the other and fills it from the Builder's
 * fields. initWindowParams also reads the Builder to size the window for the bottom sheet. Every
 * click path first dismisses the dialog and only then calls the listener stored in the Builder.
 */
package com.evlavio.haodaoda.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.R2;

import java.util.List;

/**
 * The app's alert dialog, built with AppDialog.Builder: a title, a message (or an input box for
 * DialogType.INPUT) and up to two buttons, or, for DialogType.BOTTOM_IN, a list of choices rising
 * from the bottom. A button closes the dialog and then calls its listener with the button text,
 * or with the typed text for an input dialog.
 */
public class AppDialog extends BaseDialog {

    // Bound in init(); no initialisers, since init() runs before field initialisers would.
    @BindView(R2.id.dialog_layout)
    LinearLayout dialogLayout;
    @BindView(R2.id.ll_center)
    LinearLayout llCenter;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.edt_input)
    EditText edtInput;
    @BindView(R2.id.btn_left)
    TextView btnLeft;
    @BindView(R2.id.btn_right)
    TextView btnRight;
    @BindView(R2.id.im_close)
    ImageView im_close;
    @BindView(R2.id.ll_content_layout)
    LinearLayout contentLayout;
    @BindView(R2.id.center_scroll_view)
    ScrollView centerScrollView;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.ll_context)
    LinearLayout llContext;
    @BindView(R2.id.bottom_scroll_view)
    ScrollView bottomScrollView;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_bottom_title)
    TextView tv_bottom_title;
    @BindView(R2.id.rl_left)
    RelativeLayout rl_left;

    /**
     * All display options and listeners are read from here, both while the views are filled and
     * later on each click.
     */
    private Builder builder;

    /**
     * The builder is assigned before apply(), because apply() reads every option from it.
     */
    private AppDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        apply();
    }

    @Override
    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_base_dialog_app, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * A BOTTOM_IN dialog fills only the bottom panel and returns early, so the title, message,
     * input and button options are ignored for it.
     */
    private void apply() {
        setIsCancelable(builder.cancelable);
        if (builder.dialogType == DialogType.BOTTOM_IN) {
            dialogLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tv_bottom_title.setText(builder.bottomTitle);
            // A null or empty title hides the title row rather than leaving blank space.
            tv_bottom_title.setVisibility(TextUtils.isEmpty(builder.bottomTitle) ? View.GONE : View.VISIBLE);
            // With no cancel text set, the cancel row shows 取消.
            tvCancel.setText(TextUtils.isEmpty(builder.bottomCancelText) ? "取消" : builder.bottomCancelText);
            addBottomItems();
            return;
        }
        dialogLayout.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.GONE);
        tvTitle.setText(builder.title);
        tvTitle.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        im_close.setVisibility(builder.showClose ? View.VISIBLE : View.GONE);
        // When both a spannable message and a plain one are set, the spannable one wins.
        if (builder.spannableContent != null) {
            tvContent.setText(builder.spannableContent);
            // Lets clickable spans in the message react to taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvContent.setText(builder.content);
        }
        // The message area is hidden only when neither message is set or the plain one is empty.
        boolean hasContent = builder.spannableContent != null || !TextUtils.isEmpty(builder.content);
        centerScrollView.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        if (builder.dialogType == DialogType.INPUT) {
            edtInput.setVisibility(View.VISIBLE);
            edtInput.setHint(builder.inputHint);
            // An inputType of 0 means none was set, so the layout's own input type stays in force.
            if (builder.inputType != 0) {
                edtInput.setInputType(builder.inputType);
            }
            edtInput.setText(builder.inputDefault);
            // The cursor goes to the end of the default text; with no default there is nothing to
            // move past.
            if (builder.inputDefault != null) {
                edtInput.setSelection(edtInput.getText().length());
            }
        } else {
            edtInput.setVisibility(View.GONE);
        }
        // Any non-null single text, even an empty one, overrides the left and right buttons.
        if (builder.singleText != null) {
            // One button, in the place of the right one.
            rl_left.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(builder.singleText);
        } else {
            // Each button is shown only when its text is non-null, so a dialog with no button
            // texts has no buttons; an empty string still shows a blank button.
            rl_left.setVisibility(builder.leftText != null ? View.VISIBLE : View.GONE);
            btnLeft.setText(builder.leftText);
            btnRight.setVisibility(builder.rightText != null ? View.VISIBLE : View.GONE);
            btnRight.setText(builder.rightText);
        }
    }

    /**
     * Builds one full-width row per entry of builder.bottomItems, so a BOTTOM_IN dialog needs
     * setBottomItems first.
     */
    private void addBottomItems() {
        float density = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < builder.bottomItems.size(); i++) {
            // The index and text are copied into finals so each row's click lambda reports its own
            // entry.
            final int position = i;
            final String item = builder.bottomItems.get(i);
            TextView itemView = new TextView(getContext());
            itemView.setText(item);
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            itemView.setTextColor(0xFF333333);
            // The row height is 50 scaled by screen density, for example density 3 gives 150 px.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density)));
            itemView.setOnClickListener(v -> {
                // The dialog closes before the listener runs, matching the button clicks.
                dismiss();
                if (builder.bottomItemListener != null) {
                    builder.bottomItemListener.onItemClick(position, item);
                }
            });
            llContext.addView(itemView);
        }
    }

    /**
     * The bottom list spans the screen width at the bottom; the alert keeps BaseDialog's size.
     */
    @Override
    protected void initWindowParams() {
        // The base window settings are applied first, and only the bottom sheet then overrides the
        // width and gravity.
        super.initWindowParams();
        if (builder.dialogType == DialogType.BOTTOM_IN) {
            Window window = getWindow();
            DisplayMetrics display = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.widthPixels;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }
    }

    /**
     * The close icon and the cancel row only dismiss; neither matches a branch below, so no
     * listener runs for them.
     */
    @OnClick({R2.id.btn_left, R2.id.btn_right, R2.id.im_close, R2.id.tv_cancel})
    void onClick(View view) {
        dismiss();
        int id = view.getId();
        // In an input dialog both buttons report the typed text instead of their own label; in any
        // other type this stays null and the label is sent.
        String text = builder.dialogType == DialogType.INPUT ? edtInput.getText().toString() : null;
        if (id == R.id.btn_left) {
            if (builder.leftListener != null) {
                builder.leftListener.onClick(text != null ? text : btnLeft.getText().toString());
            }
        } else if (id == R.id.btn_right) {
            // The single button is drawn in the right button's place, so which listener runs
            // depends on whether single text was set.
            OnButtonClickListener listener = builder.singleText != null ? builder.singleListener : builder.rightListener;
            if (listener != null) {
                listener.onClick(text != null ? text : btnRight.getText().toString());
            }
        }
    }

    /**
     * Collects options through chained setters, each returning this, and create() builds the
     * dialog from them. Unset options keep these defaults: type DEFAULT, not cancelable, close
     * icon shown, no buttons.
     */
    public static class Builder {

        private Context context;
        private int dialogType = DialogType.DEFAULT;
        private String title;
        private String content;
        private CharSequence spannableContent;
        private String leftText;
        private OnButtonClickListener leftListener;
        private String rightText;
        private OnButtonClickListener rightListener;
        private String singleText;
        private OnButtonClickListener singleListener;
        private boolean cancelable;
        /**
         * Starts true, and hideClose() is the only way to turn it off.
         */
        private boolean showClose = true;
        private String inputHint;
        private String inputDefault;
        private int inputType;
        private String bottomTitle;
        private List<String> bottomItems;
        private OnItemClickListener bottomItemListener;
        private String bottomCancelText;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * One of DialogType; DEFAULT, INPUT and BOTTOM_IN change the layout.
         */
        public Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * A message that may carry styled or clickable spans.
         */
        public Builder setSpannableBuilder(CharSequence content) {
            this.spannableContent = content;
            return this;
        }

        /**
         * With no listener, a tap on this button only closes the dialog.
         */
        public Builder setLeftButton(String text) {
            return setLeftButton(text, null);
        }

        /**
         * A left button labelled 取消.
         */
        public Builder setLeftButton(OnButtonClickListener listener) {
            return setLeftButton("取消", listener);
        }

        public Builder setLeftButton(String text, OnButtonClickListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(String text) {
            return setRightButton(text, null);
        }

        public Builder setRightButton(String text, OnButtonClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        /**
         * A single button instead of the left and right ones.
         */
        public Builder setSingleButton(String text) {
            return setSingleButton(text, null);
        }

        public Builder setSingleButton(String text, OnButtonClickListener listener) {
            this.singleText = text;
            this.singleListener = listener;
            return this;
        }

        /**
         * Whether Back and a tap outside close the dialog; they do not by default.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder hideClose() {
            this.showClose = false;
            return this;
        }

        public Builder setInputHintText(String hint) {
            this.inputHint = hint;
            return this;
        }

        public Builder setInputDefaultText(String text) {
            this.inputDefault = text;
            return this;
        }

        /**
         * An android.text.InputType value for the input box.
         */
        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setBottomTitleText(String title) {
            this.bottomTitle = title;
            return this;
        }

        public Builder setBottomItems(List<String> items, OnItemClickListener listener) {
            this.bottomItems = items;
            this.bottomItemListener = listener;
            return this;
        }

        public Builder setBottomCancelText(String text) {
            this.bottomCancelText = text;
            return this;
        }

        public AppDialog create() {
            return new AppDialog(this);
        }
    }
}
