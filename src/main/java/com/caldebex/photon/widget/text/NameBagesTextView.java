/*
 * Shows a nickname followed by inline icons: a VIP icon, badge images loaded with Glide and a
 * right arrow, each drawn by a CenterVertialImageSpan over a placeholder character. Setters store
 * state and then call or post updataUi, which rebuilds the text from mNickName and mImageSpans;
 * when maxLines is limited, it shortens the name with "..." to leave room for the icons. setMedals
 * cancels any earlier download and runs checkMedals, which puts the VIP span first and adds badge
 * spans on the main thread as bitmaps arrive. A touch listener maps a tap to a span and calls its
 * onclick.
 */
package com.caldebex.photon.widget.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.bean.MedalResult;
import com.caldebex.photon.ui.account.MedalActivity;
import com.caldebex.photon.ui.vip.VipHomeactivity;
import com.caldebex.photon.ui.vip.VipManager;
import com.caldebex.photon.utils.FastClickUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//用span染色的方式 动态加入勋章
//span无法设置OnClickListener,且染色的最小单位为文字，所以这里用了暴力的解决方法。
public class NameBagesTextView extends AppCompatTextView {
    /**
     * The tag includes the instance hash code so that log lines from several views can be told
     * apart.
     */
    private String TAG = "NameMedalTextView" + hashCode();
    /**
     * Icon edge length in pixels, used for the drawable bounds of the badge and VIP spans and in
     * the width budget for the name.
     */
    int iconWidth = SizeUtils.dp2px(18);
    /**
     * Left inset inside the first badge's bounds when no VIP span precedes it; the span width
     * includes it, so it shows as a gap before the icon.
     */
    int firstmargin = SizeUtils.dp2px(2);
    /**
     * Left inset for later badges and the arrow, and the extra width per icon assumed by the touch
     * bound check.
     */
    int normormargin = SizeUtils.dp2px(2);
    int rightarrowwidth = SizeUtils.dp2px(16);
    int vipSpace = SizeUtils.dp2px(13);

    /**
     * View width in pixels, set in onSizeChanged; it stays 0 until the first size change, and
     * updataUi then skips rebuilds that need truncation.
     */
    int enableWidth = 0;
    boolean hasRightArrow = false;
    private boolean showVip = false;
    /**
     * Pixel width of the nickname as last measured in updataUi; the touch listener ignores
     * releases to the right of this width plus the icons.
     */
    private float realTextWidth = 0;
    private boolean isDarkMode = false;
    private String from = "";

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isDarkMode() {
        return isDarkMode;
    }

    public void setDarkMode(boolean darkMode) {
        isDarkMode = darkMode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    private String account;

    private String mNickName;
    /**
     * Badges to show; replaced by setMedals and read by checkMedals and by its refresh check.
     */
    ArrayList<MedalResult.Badge> medals = new ArrayList<MedalResult.Badge>();
    /**
     * Spans in display order: the VIP span at index 0 when showVip is set, then badges in the
     * order their URLs were emitted, since concatMap keeps order.
     */
    ArrayList<CenterVertialImageSpan> mImageSpans = new ArrayList<CenterVertialImageSpan>();

    public String getNickName() {
        return mNickName;
    }

    private boolean needVipSpace = false;//是否需要显示vip标识， 右箭头和勋章之间需要花费偏移量
    private boolean clickAble = true;//是否可以点击

    public NameBagesTextView(Context context) {
        super(context);
        init();
    }

    public NameBagesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NameBagesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    RequestOptions options;

    public void init() {
        options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        //由于ImageSpan无法添加onClick,只能用截取而且，然后做点击检查了
        this.setOnTouchListener((v, event) -> {
            // The text is wrapped in a Spannable so that getSpans can find the image spans under
            // the touch point.
            TextView widget = (TextView) v;
            CharSequence text = ((TextView) v).getText();
            Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                // The touch point is converted to layout coordinates by removing padding and
                // adding scroll, as the Layout lookups expect.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                // getOffsetForHorizontal returns the nearest offset, so a tap past the end of the
                // line still lands on the last placeholder character.
                int off = layout.getOffsetForHorizontal(line, x);
                CenterVertialImageSpan[] link = stext.getSpans(off, off, CenterVertialImageSpan.class);
                // Returning true on ACTION_DOWN over a span keeps the gesture, so the following
                // ACTION_UP reaches this listener.
                if (link.length == 0) return false;
                // On release, only the first span found is clicked, and only if x lies within the
                // icons: a 100px name and two spans of 18px icons plus 2px margins give a limit of
                // 100 + 2*20 = 140px.
                if (action == MotionEvent.ACTION_UP) {
                    if (realTextWidth + (mImageSpans.size()) * (iconWidth + normormargin) < x)
                        return false;
                    //目前只有一个 就直接拿列表第一个好了
                    link[0].onclick(widget);
                }
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * The flag is copied into each span on the next updataUi, so it takes effect only after a
     * rebuild.
     */
    public void setClickAble(boolean click) {
        clickAble = click;
    }

    /**
     * Takes dp and stores pixels; only spans and width budgets computed afterwards use the new
     * size.
     */
    public void setIconWidth(int iconWidth) {
        this.iconWidth = SizeUtils.dp2px(iconWidth);
    }

    public void setHasRightarrow(boolean hasR) {
        // A repeated call with the same value skips the rebuild; otherwise the rebuild is posted.
        if (hasR == hasRightArrow)
            return;
        hasRightArrow = hasR;
        post(() -> {
            updataUi();
        });
    }

    /**
     * Besides the posted rebuild, the flag reaches the VIP span and the first badge only through
     * the next checkMedals.
     */
    public void setNeedVipSpace(boolean needVipSpace) {
        if (needVipSpace == this.needVipSpace)
            return;
        this.needVipSpace = needVipSpace;
        post(() -> {
            updataUi();
        });
    }

    public void setShowVip(boolean vip) {
        // This runs updataUi at once but does not add or remove the VIP span; checkMedals does
        // that, so the icon follows this flag only after the next setMedals.
        showVip = vip;
        Log.d(TAG, "setShowVip() called with mNickName:" + mNickName + " \tshowVip = [" + vip + "]");
        updataUi();
    }

    public void setMedals(List<MedalResult.Badge> urls) {
        Log.d(TAG, "setMedals() called with: urls = [" + urls + "]");
        // A null or empty list leaves no badges, so checkMedals shows only the VIP span, if any.
        medals.clear();
        if (urls != null && urls.size() > 0)
            medals.addAll(urls);
        mImageSpans.clear();
        // Disposing the running download keeps bitmaps for the previous list out of the freshly
        // cleared mImageSpans.
        if (mDisposable != null)
            mDisposable.dispose();
        checkMedals();
        post(() -> updataUi());
    }

    public void setNickName(String s) {
        // The rebuild is posted rather than run, so it uses whatever width is known when the
        // message runs.
        invalidate();
        mNickName = s;
        post(() -> updataUi());
    }

    /*检查勋章和Vip是否加入了生成列表*/
    private void checkMedals() {
        /*
         * 这里使用RxJava做了异步处理
         * */
        mImageSpans.clear();
        if (showVip) {
            // The VIP span is drawn at iconWidth, is flagged to open the VIP page when clicked,
            // and gets extra width on its right when needVipSpace is set.
            Drawable drawable = getResources().getDrawable(R.drawable.vip_icon);
            drawable.setBounds(0, 0, iconWidth, iconWidth);
            CenterVertialImageSpan span = new CenterVertialImageSpan(drawable);
            span.setVipClick(true);
            span.needVipSpaceRight = needVipSpace;
            mImageSpans.add(0, span);
            //如果是vip 文字颜色就是亮金，无论是否设置了夜间模式。
            setTextColor(getContext().getResources().getColor(R.color.color_ff9300));
            Log.d(TAG, "checkMedals() called ----setVip drawable" + mImageSpans.size());
        } else {
            // Without VIP, the colour follows isDarkMode as it stands at this call; setDarkMode
            // alone does not recolour the text.
            if (isDarkMode)
                setTextColor(getContext().getResources().getColor(R.color.white));
            else
                setTextColor(getContext().getResources().getColor(R.color.color_1e1e1e));
        }

        Log.d(TAG, "checkMedals() called");
        //这个是检查是否有勋章可以显示。
        if (medals != null && medals.size() > 0) {
            /*生产下载连接*/
            final List<MedalResult.Badge> medalList = new ArrayList<MedalResult.Badge>(medals);
            // The emitter reads the snapshot medalList, so a later setMedals clearing medals on
            // the main thread cannot change what the io thread emits.
            Observable<String> flow = Observable.create(emitter -> {
                for (int i = 0; i < medalList.size(); i++) {
                    emitter.onNext(medalList.get(i).getBadgesUri());
                }
            });

            //这里下载图片
            Observable<Bitmap> glideHxit = flow.concatMap((Function<String, ObservableSource<Bitmap>>) s -> {
                // This blocks until the bitmap is ready, which is why the chain subscribes on the
                // io scheduler; a failed load throws and ends the stream through onError.
                Bitmap bitmap = Glide.with(getContext())
                        .asBitmap()
                        .apply(options)
                        .load(s)
                        .submit()
                        .get();
                Log.d(TAG, "apply() called with: s = [" + s + "]" + bitmap);
                return Observable.just(bitmap);
            });
            glideHxit.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so that setMedals can dispose this download before starting
                            // another.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            Log.d(TAG, "onNext() called with: bitmap = [" + bitmap + "]");
                            //如果这个勋章设置了整体向右偏移，就设置边距偏移,但是如果有vip就不在偏移了。
                            //同时还要偏移图片的手势宽度，所以这里再次设置。
                            CenterVertialImageSpan centerVertialImageSpan = new CenterVertialImageSpan(bitmap);
                            // With no VIP span, the first badge gets firstmargin and, if
                            // needVipSpace is set, the reserved room on its left; later badges use
                            // normormargin.
                            if (mImageSpans.size() == 0) {
                                if (needVipSpace && !showVip)
                                    centerVertialImageSpan.needVipSpaceLeft = needVipSpace;
                                centerVertialImageSpan.getDrawable().
                                        setBounds(firstmargin, 0, firstmargin + iconWidth, iconWidth);
                            } else {
                                centerVertialImageSpan.getDrawable().
                                        setBounds(normormargin, 0, normormargin + iconWidth, iconWidth);
                            }
                            // The refresh waits for every badge: without VIP it runs when the
                            // counts match, and with VIP when the spans exceed the badges by the
                            // VIP one, so 2 badges plus VIP refresh at 3 spans.
                            mImageSpans.add(centerVertialImageSpan);
                            //Vip+勋章 得到所有勋章才能刷新界面
                            //Vip-勋章 得到所有勋章才能刷新界面
                            if ((!showVip && mImageSpans.size() == medals.size()) ||
                                    (showVip && mImageSpans.size() > medals.size())) {
                                Log.d(TAG, "onNext() called with: updataUi()");
                                post(() -> updataUi());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // This only logs; badges loaded before the error stay in mImageSpans
                            // and appear on the next rebuild.
                            Log.d(TAG, "onError() called with: e = [" + e + "]");
                        }

                        @Override
                        public void onComplete() {
                            Log.d(TAG, "onComplete() called");
                            post(() -> updataUi());
                        }
                    });
        } else
            updataUi();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Log.d(TAG, "onMeasure() called with: widthMeasureSpec = [" + width + "], heightMeasureSpec = [" + MeasureSpec.getSize(heightMeasureSpec) + "]");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Stored for the width budget in updataUi; truncation waits until this is non-zero.
        enableWidth = w;
        Log.d(TAG, "onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh + "]");
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void updataUi() {
        // Nothing is set until a nickname exists; every setter that triggers a rebuild passes
        // through this guard.
        if (TextUtils.isEmpty(mNickName))
            return;
        Log.d(TAG, "updataUi() called");
        //计算名称的像素宽度
        int maxline = getMaxLines();
        realTextWidth = getPaint().measureText(mNickName);

        // getMaxLines returns Integer.MAX_VALUE when no limit is set, so truncation runs only
        // under a line limit.
        if (maxline < Integer.MAX_VALUE) {
            //如果限制了行数 那么需要截取
            TextPaint paint = new TextPaint();
            paint.setTextSize(getTextSize());
            float nameWidth = paint.measureText(mNickName);
            StringBuilder sb = new StringBuilder(mNickName);

            //限制显示文本的长度
            //这里判断是因为enablewidth是在第一次onMeasure之后才会回调onSzieChanges 所以在updateUi的时候，enablWidth=0导致对textContent进行计算的时候出现死循环；。。。

            if (enableWidth == 0)
                return;

            // Room left for the name across all lines: maxLines 1, width 300px, two spans at
            // 2+18px, an arrow at 16+2px and vipSpace 13px give 300 - 40 - 18 - 13 = 229px.
            int textWidth = maxline * enableWidth - mImageSpans.size() * (firstmargin + iconWidth)
                    - (hasRightArrow ? rightarrowwidth + normormargin : 0)
                    - (needVipSpace ? vipSpace : 0);
            Log.d(TAG, "updataUi() called enableWidth" + enableWidth + "textWidth" + textWidth + "measureText" + nameWidth);
            realTextWidth = nameWidth;
            // nameWidth is never updated inside the loop, so the loop ends only through one of the
            // breaks; if none fits, the full name is kept.
            while (nameWidth > textWidth) {
                if (textWidth <= 0) {
                    //没有留给文字的宽度，不再截取
                    break;
                }
                //已经截取到空串，再截取也放不下省略号
                if (sb.length() == 0) {
                    break;
                }
                // Each pass drops one trailing character and tests whether the rest plus "..."
                // fits with 3px to spare: with 10px characters, a 9px "..." and a 40px limit,
                // "abcdef" gives "abcde..." 59, "abcd..." 49, "abc..." 39, then "ab..." 29 < 37 is
                // kept.
                StringBuilder res = new StringBuilder(sb.substring(0, (sb.length() - 1) < 0 ? 0 : (sb.length() - 1)));
                //合并字符串,并且添加省略号到末尾 此时需要预留最后一个位置
                String ellipsized = res + "...";
                float ellipsizedWidth = paint.measureText(ellipsized);
                if (ellipsizedWidth < textWidth - 3) {
                    res.append("...");
                    realTextWidth = paint.measureText(res.toString());
                    // The shortened name replaces mNickName, so later rebuilds start from it and
                    // not from the name passed to setNickName.
                    mNickName = res.toString();
                    Log.d(TAG, "updataUi() called 跳出循环,拼接的昵称为" + res);
                    break;
                }
                sb = res;
            }
        }

        //应该可以动态加span 这么写不太好因为图片加载完成后名称需要重新布局
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mNickName);
        // Badges are still downloading, so the bare name is shown now and the icons follow when
        // the spans arrive.
        if (mImageSpans.size() == 0 && medals.size() > 0) {
            setText(builder);
        } else if (mImageSpans.size() > 0) {
            //已经能满足设置勋章条件了
            for (int i = 0; i < mImageSpans.size(); i++) {
                CenterVertialImageSpan imageSpan = mImageSpans.get(i);
                imageSpan.setAccount(account);
                imageSpan.setFrom(from);
                imageSpan.setClickAble(clickAble);
                // Each span covers one placeholder "g", which the span draws over in place of the
                // character.
                builder.append("g");
                builder.setSpan(imageSpan, builder.length() - 1, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The arrow is added only when at least one icon span exists.
            addRightArrow(builder);
            setText(builder);
            Log.d(TAG, "updataUi() called setText 勋章下载完成" + builder.toString());
        } else {
            setText(builder);
            Log.d(TAG, "updataUi() called setText 没有勋章" + builder.toString());
        }

        Log.d(TAG, "updataUi() called" + builder + "\t mImageSpans size" + mImageSpans.size() + "\t medals size" + medals.size());
    }

    private void addRightArrow(SpannableStringBuilder builder) {
        if (hasRightArrow) {
            // The arrow is decoded again on every rebuild with icons; its bounds run from
            // normormargin to half the icon width, for example 2 to 9px for an 18px icon.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.medal_right_arrow);
            builder.append("g");
            CenterVertialImageSpan centerVertialImageSpan = new CenterVertialImageSpan(bmp);
            centerVertialImageSpan.getDrawable().
                    setBounds(normormargin, 0, iconWidth / 2, iconWidth / 2);
            builder.setSpan(centerVertialImageSpan, builder.length() - 1, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Subscription of the current badge download, set in onSubscribe and disposed by setMedals.
     */
    Disposable mDisposable;

    //垂直居中绘制的图片span，带点击处理
    public static class CenterVertialImageSpan extends ImageSpan {
        /**
         * Set only on the VIP span; it makes onclick open the VIP page instead of the medal page.
         */
        boolean isVipClick;
        boolean clickAble = true;
        boolean needVipSpaceLeft = false;//是否需要领出vip空间， 勋章头需要画Vip，需要偏移
        boolean needVipSpaceRight = false;//是否需要领出vip空间 右箭头需要标识vip，所以偏移，还有vip会占用间隔
        int vipSpace = SizeUtils.dp2px(13);
        String account;
        String from;

        public CenterVertialImageSpan(Context context, Bitmap b) {
            super(context, b);
        }

        public CenterVertialImageSpan(Bitmap b) {
            super(b);
        }

        public CenterVertialImageSpan(Bitmap b, int verticalAlignment) {
            super(b, verticalAlignment);
        }

        public CenterVertialImageSpan(Drawable b) {
            super(b);
        }

        //在这个接口里面可以对每个勋章做控制
        public void onclick(View view) {
            // A disabled span does nothing. The VIP span logs the viewer's VIP status as 0 or 1
            // and opens the VIP page; other spans that pass FastClickUtils.safeClick open the
            // medal page for account and log from.
            if (!clickAble)
                return;
            if (isVipClick) {
                AnalyticsUtils.getInstance().logEvent("Vip_Guide",
                        "Click", "[nickname_symbol]_[" + (VipManager.getInstance(view.getContext()).getVipStatus() == 0 ? 0 : 1) + "]");
                VipHomeactivity.launchActivity(view.getContext());
            } else {
                if (FastClickUtils.safeClick()) {
                    view.getContext().startActivity(MedalActivity.genIntent(view.getContext(), account));
                    AnalyticsUtils.getInstance().logEvent("MedalHonor_Page",
                            "Show", "[" + from + "]");
                }
            }
        }

        public void setVipClick(boolean vipClick) {
            isVipClick = vipClick;
        }

        public void setClickAble(boolean clickAble) {
            this.clickAble = clickAble;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        //以及 画的时候也要自定义
        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();

            // Centres the drawable's bottom bound within the line: top 0, bottom 30 and a bounds
            // bottom of 18 give transY 6.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
            // Shifts right by vipSpace to fill the room that getSize reserved on the left.
            if (needVipSpaceLeft)
                x += vipSpace;
            // The drawable draws at its own bounds, so the left inset set in checkMedals shows as
            // a gap.
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
            Log.d("CenterVertialImageSpan", "draw() called with: canvas = [" + canvas + "], text = [" + text + "], start = [" + start + "], end = [" + end + "], x = [" + x + "], top = [" + top + "], y = [" + y + "], bottom = [" + bottom + "], paint = [" + paint + "]");
        }

        /**
         * 按图片高度和文字高度调整行距，使图片与文字垂直居中对齐；
         * 需要留出vip空间时宽度加上vipSpace
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable b = getDrawable();
            Rect rect = b.getBounds();
            if (fm != null) {
                // Makes ascent-to-descent equal the image height, biased by a quarter of the font
                // height: an image of 18 and a font of 20 give ascent -14 and descent 4.
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
                int imageHeight = rect.bottom - rect.top;
                int halfHeight = imageHeight / 2;
                int fontBottom = (fontHeight / 4);
                int marginBottom = halfHeight - fontBottom;

                fm.top = fm.ascent = -(imageHeight / 2 + fontBottom);
                fm.bottom = marginBottom;
                fm.descent = marginBottom;
            }
            // The width is bounds.right, so the left inset counts, for example 2 + 18 = 20px, plus
            // vipSpace when either flag is set.
            if (needVipSpaceRight || needVipSpaceLeft)
                return rect.right + vipSpace;
            else
                return rect.right;
        }
    }

}
