/*
 * Renders a share card image on a background thread and passes the saved file to a listener.
 * drawTemplateImage decodes the template image and paints each TemplateItemInfo onto it through
 * drawTemplateItem: text, QR code, like line, divider and avatar. For content type 0 the template
 * is saved as it is; otherwise the content photos, a logo and the template are stacked into one
 * taller bitmap before saving. mScaleValue is read by every drawing method: it is 1.0 on the first
 * attempt and 2.0 on the retry after an OutOfMemoryError, and item positions, sizes and font sizes
 * are divided by it. currentHeight holds the vertical offset while photos are stacked, and
 * onPostExecute reports the result, with null meaning failure.
 */
package com.caldebex.photon.widget.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.share.ShareCardInfo;
import com.caldebex.photon.model.bean.share.ShareContent;
import com.caldebex.photon.model.bean.share.TemplateItemInfo;
import com.caldebex.photon.utils.BitmapDecodeUtils;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.QrCodeUtils;
import com.caldebex.photon.utils.Utils;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

public class TemplateBuilderTask extends BaseBuilderTask<Void, Void, ShareCardInfo> {

    /**
     * Used for decoding, resources, strings and the external cache directory where the JPEG is
     * written.
     */
    private Context mContext;

    /**
     * Shared text paint; each drawing step sets its size and color just before use, and
     * calRealValue and drawMulColorText measure with whatever size was set last.
     */
    private Paint mTextPaint;
    private Paint mBitmapPaint;
    private Paint mLinePaint;

    /**
     * Text size for the money label; unlike the other sizes it is not divided by mScaleValue.
     */
    private float mDefaultFontSize = 20f;
    /**
     * Fallbacks for items whose font size is 0: the constructor sets 25 for description, like and
     * money text and 30 for the nickname.
     */
    private float mDefaultSmallFontSize;
    private float mDefaultLargeFontSize;

    private static final float DEFAULT_SCALE_VALUE = 1.0f;
    /**
     * Divisor applied to the template's decode size and to each item's coordinates, sizes and
     * fonts. Example: at 2.0 a 1080x1920 template is decoded to 540x960 and an item at x=100 is
     * drawn at x=50.
     */
    private float mScaleValue = 1.0f;

    private TemplateBuilderListener mListener;
    private ShareContent mShareContent;

    /**
     * Horizontal margin on both sides of the description; its text is ellipsized to totalWidth -
     * 2*40 - 5 px.
     */
    private int mMarginPadding = 40;
    /**
     * Factor passed to BitmapUtils.scaleBitmap for the logo drawn on the stacked card.
     */
    private float mLogoScale = 0.5f;
    private int currentHeight;
    /**
     * Path segment placed between the base address and the author in the QR code content.
     */
    public static final String SHARE_LINK = "photocomment" + File.separator;

    private Paint mMoneyBgPaint;
    private Paint mMoneyPaint;

    /**
     * Gradient end colors for the rounded money background drawn by drawMoneyLayout.
     */
    private int mStartColor = 0xFFFFEE8B;
    private int mEndColor = 0xFFFFD953;
    private int mMoneyTextColor = 0xFFF5A623;

    private int mPadding = SizeUtils.dp2px(16);
    private int mTextPadding = SizeUtils.dp2px(5);
    private int mImagePadding = SizeUtils.dp2px(5);
    private int mRightPadding = SizeUtils.dp2px(10);
    /**
     * Overlap between the photo strip and the template: the combined bitmap is this much shorter
     * than photos plus template, and the template is drawn this much higher.
     */
    private int mEmptyPadding = SizeUtils.dp2px(26);

    /**
     * onPreExecute is called before any work; afterwards onSuccess receives the saved card, or
     * onFailure is called when the result is null.
     */
    public interface TemplateBuilderListener {
        void onPreExecute();

        void onSuccess(ShareCardInfo info);

        void onFailure();
    }

    /**
     * Stores the content to render and prepares the paints; nothing is decoded until the task
     * runs.
     */
    public TemplateBuilderTask(Context context, ShareContent content) {
        mContext = context;
        mShareContent = content;

        mDefaultSmallFontSize = 25;
        mDefaultLargeFontSize = 30f;

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);

        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);

        mMoneyBgPaint = new Paint();
        mMoneyBgPaint.setAntiAlias(true);
        mMoneyPaint = new Paint();
        mMoneyPaint.setColor(mMoneyTextColor);
        mMoneyPaint.setAntiAlias(true);
    }

    /**
     * Optional; without a listener the task still renders and saves, but nothing is notified.
     */
    public void setListener(TemplateBuilderListener listener) {
        mListener = listener;
    }

    /**
     * Notifies the listener first, then asks for a garbage collection to free memory before the
     * large bitmaps are allocated.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mListener != null) {
            mListener.onPreExecute();
        }
        System.gc();
    }

    /**
     * Any Throwable from the first attempt is logged, but only an OutOfMemoryError leads to the
     * second attempt at mScaleValue 2.0; a failure there leaves the result null. Resetting
     * mScaleValue first makes each run start at full resolution.
     */
    @Override
    protected ShareCardInfo doInBackground(Void... param) {
        ShareCardInfo infos = null;
        try {
            mScaleValue = DEFAULT_SCALE_VALUE;
            infos = drawTemplateImage();
        } catch (Throwable e) {
            LogUtils.e("draw bitmap failed " + e.getLocalizedMessage());
            e.printStackTrace();
            // retry at half resolution when memory runs out
            if (e instanceof OutOfMemoryError) {
                try {
                    LogUtils.e(e.getLocalizedMessage());
                    mScaleValue = 2.0f;
                    infos = drawTemplateImage();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        return infos;
    }

    /**
     * Returns null when the template's bounds cannot be read.
     */
    private ShareCardInfo drawTemplateImage() throws Throwable {

        Uri targetUri = Uri.parse(mShareContent.getTempletUrl());
        int[] resSize = BitmapDecodeUtils.decodeImageBounds(mContext, targetUri);

        if (resSize == null) {
            return null;
        }

        // Decode target size; for example 1080x1920 at mScaleValue 2.0 gives 540x960.
        int targetWidth = (int) (resSize[0] / mScaleValue);
        int targetHeight = (int) (resSize[1] / mScaleValue);

        // Canvas needs a mutable bitmap, hence the ARGB_8888 copy of the decoded image.
        Bitmap bitmap = BitmapDecodeUtils.decode(mContext, targetUri, targetWidth, targetHeight).copy(Bitmap.Config.ARGB_8888, true);

        if (bitmap == null) {
            return null;
        }

        Canvas canvas = new Canvas(bitmap);

        // Items are painted before the branch, so both kinds of output carry them.
        drawTemplateItem(canvas, bitmap.getWidth());

        // Type 0 saves the template alone, without photos; saveTargetUri then recycles it.
        if (mShareContent.getType() == 0) {
            return saveTargetUri(bitmap);
        }

        LogUtils.e("draw to templete");

        List<ImageInfo> infos = mShareContent.getImageInfos();

        int totalHeight = mShareContent.totalGroupHeight(bitmap.getWidth());
        // The combined height is the template height plus totalGroupHeight minus mEmptyPadding;
        // for example 1920 + 3000 - 78 = 4842.
        Bitmap splicingBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + totalHeight - mEmptyPadding, Bitmap.Config.ARGB_8888);
        Canvas targetCanvas = new Canvas(splicingBitmap);
        currentHeight = 0;

        // Each photo is decoded, stretched to its recorded photo width and height, drawn at
        // currentHeight and freed before the next one, so apart from the output only one photo is
        // held at a time.
        if (infos != null && infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                ImageInfo imageInfo = infos.get(i);
                int width = imageInfo.getPhotoWidth();
                int height = imageInfo.getPhotoHeight();

                LogUtils.e("start decode at " + i);
                Bitmap imageBitmap = BitmapDecodeUtils.decode(mContext, Uri.parse(imageInfo.getPhotoMiddlelUrl()));
                LogUtils.e("end decode at " + i);

                // The x and y factors are separate, so the photo fills exactly width x height even
                // when its aspect ratio differs; for example a 1000x800 decode with a 1080x864
                // target uses 1.08 for both.
                Bitmap scaleBitmap = BitmapUtils.scaleBitmap(imageBitmap, width / (float) imageBitmap.getWidth(), height / (float) imageBitmap.getHeight());
                // currentHeight is the running y offset of the next photo. It is reset before the
                // loop and in onPostExecute, so each run of this task starts from zero.
                targetCanvas.drawBitmap(scaleBitmap, 0, currentHeight, mBitmapPaint);
                currentHeight += height;

                if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
                    scaleBitmap.recycle();
                }

                if (imageBitmap != null && !imageBitmap.isRecycled()) {
                    imageBitmap.recycle();
                }
            }
        }

        // The logo goes at the top right, mRightPadding from the right edge and mImagePadding from
        // the top, over the first photo.
        Bitmap logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo);

        Bitmap newScaleBitmap = BitmapUtils.scaleBitmap(logoBitmap, mLogoScale);
        targetCanvas.drawBitmap(newScaleBitmap, bitmap.getWidth() - newScaleBitmap.getWidth() - mRightPadding, mImagePadding, mBitmapPaint);
        // Drawn last, so the template covers the bottom mEmptyPadding pixels of the photo strip
        // and ends exactly at the bottom of the combined bitmap: it starts at totalHeight -
        // mEmptyPadding and adds its own height.
        targetCanvas.drawBitmap(bitmap, 0, totalHeight - mEmptyPadding, mBitmapPaint);

        if (!logoBitmap.isRecycled()) {
            logoBitmap.recycle();
        }

        // The template is no longer needed once copied into the combined bitmap; saveTargetUri
        // then recycles the combined one.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return saveTargetUri(splicingBitmap);
    }

    /**
     * Passes mScaleValue to BitmapUtils.scaleBitmap, writes the result as a quality-100 JPEG with
     * a generated name under the external cache directory, and recycles both the input and the
     * scaled bitmap, so callers must not use the input afterwards. The returned card carries the
     * scaled size, or null if writing failed.
     */
    private ShareCardInfo saveTargetUri(Bitmap bitmap) {

        Bitmap scaleBitmap = BitmapUtils.scaleBitmap(bitmap, mScaleValue);

        int resWidth = scaleBitmap.getWidth();
        int resHeight = scaleBitmap.getHeight();

        File targetFile = new File(mContext.getExternalCacheDir(), Utils.generateFileName("jpg"));
        boolean res = Utils.saveBitmap2Path(targetFile.getPath(), scaleBitmap, 100);

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
            scaleBitmap.recycle();
        }

        return res ? new ShareCardInfo(Uri.fromFile(targetFile), resWidth, resHeight) : null;
    }

    /**
     * Dispatches each template item by its type string; unknown types are ignored. Font sizes fall
     * back to the defaults when the item gives 0 and are then divided by mScaleValue; for example
     * a nickname with size 0 at scale 2.0 is drawn at 15.
     */
    private void drawTemplateItem(Canvas canvas, int totalWidth) {
        for (TemplateItemInfo info : mShareContent.getTemplateInfos()) {
            String type = info.getItemType();
            if (TextUtils.equals(type, "nickName")) {
                float fontSize = info.getFontSize();
                fontSize = fontSize == 0 ? mDefaultLargeFontSize : fontSize;
                fontSize = fontSize / mScaleValue;
                mTextPaint.setTextSize(fontSize);
                mTextPaint.setColor(mContext.getResources().getColor(R.color.color_1e1e1e));
                drawText(info, canvas, fontSize, totalWidth);
            } else if (TextUtils.equals(type, "description")) {
                float fontSize = info.getFontSize();
                fontSize = fontSize == 0 ? mDefaultSmallFontSize : fontSize;
                fontSize = fontSize / mScaleValue;
                mTextPaint.setTextSize(fontSize);
                mTextPaint.setColor(mContext.getResources().getColor(R.color.color_5a5a5a));
                //图片描述为空时不显示双引号
                if (!TextUtils.isEmpty(info.getContent())) {
                    drawText(info, canvas, fontSize, totalWidth);
                }
            } else if (TextUtils.equals(type, "uniqueUri")) {
                drawQrBitmap(info, canvas);
            } else if (TextUtils.equals(type, "moneyIcon")) {
                // money item is not drawn
            } else if (TextUtils.equals(type, "likeIcon")) {
                drawLikeContent(info, canvas);
            } else if (TextUtils.equals(type, "line")) {
                mLinePaint.setColor(mContext.getResources().getColor(R.color.color_f0f0f0));
                // Draws a horizontal divider starting at the item's x, as long as its width, at
                // its y.
                canvas.drawLine(info.getX(), info.getY(), info.getWidth() + info.getX(), info.getY(), mLinePaint);
            } else if (TextUtils.equals(type, "headerUrl")) {
                // The header image is cropped to a centered square and masked to a circle; if it
                // cannot be read, the bundled default avatar is drawn instead. The temporary
                // bitmaps are recycled after drawing.
                Bitmap sourceBitmap = cropBitmap(Uri.parse(mShareContent.getHeaderUrl()));
                if (sourceBitmap != null) {
                    Bitmap circleBitmap = getCircleBitmap(sourceBitmap);
                    if (circleBitmap != null) {
                        drawBitmap(info, canvas, circleBitmap);
                    }

                    if (!sourceBitmap.isRecycled()) {
                        sourceBitmap.recycle();
                    }

                    // When getCircleBitmap returns its own input, circleBitmap is the source
                    // bitmap, and the isRecycled check prevents a second recycle.
                    if (circleBitmap != null && !circleBitmap.isRecycled()) {
                        circleBitmap.recycle();
                    }
                } else {
                    Bitmap defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_avatar);
                    if (defaultBitmap != null) {
                        drawBitmap(info, canvas, defaultBitmap);
                    }

                    if (defaultBitmap != null && !defaultBitmap.isRecycled()) {
                        defaultBitmap.recycle();
                    }
                }
            }
        }
    }

    /**
     * Paints a rounded gradient box over the item's area, extended left by mTextPadding, and
     * centers the formatted money string inside it.
     */
    private boolean drawMoneyLayout(Canvas canvas, TemplateItemInfo info) {

        float fontSize = info.getFontSize();
        fontSize = fontSize == 0 ? mDefaultSmallFontSize : fontSize;
        fontSize = fontSize / mScaleValue;
        mTextPaint.setTextSize(fontSize);
        mTextPaint.setColor(mContext.getResources().getColor(R.color.color_5a5a5a));

        Shader shader = new LinearGradient(info.getX() - mTextPadding, info.getY(), info.getX() + info.getWidth(), info.getY() + info.getHeight(), mStartColor, mEndColor, Shader.TileMode.CLAMP);
        mMoneyBgPaint.setShader(shader);
        RectF rectF = new RectF(info.getX() - mTextPadding, info.getY(), info.getX() + info.getWidth(), info.getY() + info.getHeight());
        canvas.drawRoundRect(rectF, mPadding, mPadding, mMoneyBgPaint);

        mMoneyPaint.setTextSize(mDefaultFontSize);
        mMoneyPaint.setTextAlign(Paint.Align.CENTER);
        String moneyString = String.format(mContext.getString(R.string.string_current_money), info.getContent());
        Paint.FontMetrics fm = mMoneyPaint.getFontMetrics();
        // Centers the text vertically: baseline = centerY - height/2 - top. Example: top -20,
        // bottom 5 and centerY 100 give 100 - 12.5 + 20 = 107.5.
        float baseLineY = rectF.centerY() - (fm.bottom - fm.top) / 2 - fm.top;
        canvas.drawText(moneyString, rectF.centerX(), baseLineY, mMoneyPaint);
        return false;
    }

    /**
     * Returns a new ARGB_4444 bitmap of the same size, whose alpha channel keeps the corners
     * transparent. If creation throws, the input itself is returned, and null input gives null.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }

        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(output);

            final int color = Color.WHITE;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            // A corner radius equal to the width is clamped to half of each side, so the rounded
            // rectangle becomes an ellipse inscribed in the bitmap, which is a circle for the
            // square avatar.
            final float roundPx = bitmap.getWidth();

            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            paint.setColor(color);
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN keeps source pixels only where the white mask was painted, so everything
            // outside the circle stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight()), rect, paint);
        } catch (Exception e) {
            return bitmap;
        }
        return output;
    }

    /**
     * Item coordinates are divided by mScaleValue, and the nickname baseline is placed fontSize
     * below the item's top so the text sits inside its box.
     */
    private void drawText(TemplateItemInfo info, Canvas canvas, float fontSize, int totalWidth) {

        String type = info.getItemType();
        int startX = (int) (info.getX() / mScaleValue);
        int startY = (int) (info.getY() / mScaleValue);

        if (TextUtils.equals(type, "nickName")) {
            canvas.drawText(calRealValue(info.getContent(), info.getWidth()), startX, startY + fontSize, mTextPaint);
        } else if (TextUtils.equals(type, "description")) {
            // Save, translate and restore draw the layout at the item origin without shifting any
            // later drawing.
            TextPaint textPaint = new TextPaint(mTextPaint);
            canvas.save();
            canvas.translate(startX, startY);
            // Ellipsis width; for example totalWidth 1080 gives 1080 - 80 - 5 = 995 px before the
            // quotes are added.
            int textWidth = totalWidth - mMarginPadding * 2 - 5;
            String content;
            // When PixgramUtils.enterFilter accepts the text, only the part before the first line
            // break is kept, followed by "...".
            if (PixgramUtils.enterFilter(info.getContent())) {
                content = info.getContent().substring(0, info.getContent().indexOf("\n")) + "...";
            } else {
                content = info.getContent();
            }
            float descMeasureWidth = textPaint.measureText(content);
            String descContent;
            if (descMeasureWidth > textWidth) {
                CharSequence textToBeDrawn = TextUtils.ellipsize(content, textPaint, textWidth, TextUtils.TruncateAt.END);
                descContent = "\"" + textToBeDrawn.toString() + "\"";
            } else {
                descContent = "\"" + content + "\"";
            }

            // StaticLayout wraps the quoted text at the item width.
            StaticLayout newStaticLayout = new StaticLayout(descContent, textPaint, info.getWidth(),
                    Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            newStaticLayout.draw(canvas);
            canvas.restore();
        } else if (TextUtils.equals(type, "fans")) {
            // The formatted count is inserted into the localized fans string; drawMulColorText
            // returns the x offset after that text, and the count text starts there plus a gap.
            String fans = formatContent(info.getContent());
            String fansContent = mContext.getString(R.string.account_business_card_fans, fans);
            int fansWidth = drawMulColorText(calRealValue(fansContent, info.getWidth()), fans, canvas, startX, startY, 0, fontSize);
            TemplateItemInfo secondInfo = null;
            for (TemplateItemInfo countInfo : mShareContent.getTemplateInfos()) {
                if (TextUtils.equals(type, "count")) {
                    secondInfo = countInfo;
                    break;
                }
            }

            if (secondInfo != null) {
                String countContent = formatContent(secondInfo.getContent());
                String pandaContent = mContext.getString(R.string.account_business_card_photo_numbers, countContent);
                int gapPadding = mContext.getResources().getDimensionPixelSize(R.dimen.item_margin_direction_10);
                drawMulColorText(calRealValue(pandaContent, secondInfo.getWidth()), countContent, canvas, startX, startY, gapPadding + fansWidth, fontSize);
            }
        } else if (TextUtils.equals(type, "collected")) {
            // The formatted count is drawn on its own.
            String collectContent;
            collectContent = formatContent(info.getContent());
            drawMulColorText(collectContent, collectContent, canvas, startX, startY, 0, fontSize);
        }
    }

    /**
     * Builds the like count, two spaces and the reward text. The span runs from the end of the
     * like part to the end, so the spaces and the reward take color f5a623. UnderlineSpan is
     * subclassed only to recolor, with underlining turned off.
     */
    private SpannableStringBuilder drawContent() {
        int like = mShareContent.getFollow();

        CharSequence leftContent = MessageFormat.format(mContext.getString(R.string.string_like_number), like);
        CharSequence rightContent = String.format(mContext.getString(R.string.share_card_reward), mShareContent.getMoney());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(leftContent).append("  ").append(rightContent);
        spannableStringBuilder.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                ds.setUnderlineText(false);
            }
        }, leftContent.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    /**
     * Shortens counts for display: values below 1000 are unchanged, and thousands use integer
     * division, so "2500" becomes "2K+". Text that is not an integer is returned as it is.
     */
    private String formatContent(String content) {
        try {
            int quantity = Integer.parseInt(content);

            if (quantity < 1000) {
                return content;
            } else {
                int k = quantity / 1000;
                if (k < 1000) {
                    return k + "K+";
                } else {
                    k = quantity / 10000;
                    return k + "M+";
                }
            }
        } catch (Exception e) {
            return content;
        }
    }

    /**
     * Truncates text to the item width divided by mScaleValue, measured with mTextPaint's current
     * size. Once the running width reaches that limit at index i, the first i-3 characters plus
     * "..." are kept; for example a 200 px limit with 20 px per character is reached at i=9,
     * giving 6 characters and "...". Text that fits is returned unchanged.
     */
    private String calRealValue(String content, int width) {
        int totalWidth = (int) (width / mScaleValue);

        int oldLength = content.length();
        float[] measuredWidth = new float[oldLength];
        mTextPaint.getTextWidths(content, measuredWidth);
        float length = 0;
        int index = -1;
        for (int i = 0; i < oldLength; i++) {
            length += measuredWidth[i];
            if (length >= totalWidth) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            StringBuffer buffer = new StringBuffer();
            try {
                // For i below 3 substring throws, and the text is left untouched.
                content = buffer.append(content.substring(0, index - 3)).append("...").toString();
            } catch (Exception e) {
                // too short to truncate, keep the original text
            }
        }

        return content;
    }

    /**
     * Draws src one character at a time starting at startX + offset, advancing by each measured
     * glyph width. It returns the final offset, so a following call can continue right after it.
     */
    private int drawMulColorText(String src, String drawContent, Canvas canvas, int startX, int startY, int offset, float fontSize) {
        float[] measureText = new float[src.length()];
        mTextPaint.getTextWidths(src, measureText);

        for (int i = 0; i < src.length(); i++) {
            char cha = src.charAt(i);
            if (drawContent.contains(cha + "")) {
                mTextPaint.setColor(mContext.getResources().getColor(R.color.color_ec396d));
            } else {
                mTextPaint.setColor(mContext.getResources().getColor(R.color.color_ec396d));
            }
            canvas.drawText(new char[]{cha}, 0, 1, startX + offset, startY + fontSize, mTextPaint);
            offset += measureText[i];
        }
        return offset;
    }

    /**
     * Center-crops to a square of the shorter side; for example 800x600 gives a 600 square
     * starting at (100, 0). Square images are returned as decoded, unreadable ones give null, and
     * the source bitmap is recycled after cropping.
     */
    private Bitmap cropBitmap(Uri targetUri) {
        int[] resSize = BitmapDecodeUtils.decodeImageBounds(mContext, targetUri);

        if (resSize == null) {
            return null;
        }

        int resWidth = resSize[0];
        int resHeight = resSize[1];
        int cropside = resWidth < resHeight ? resWidth : resHeight;

        Bitmap sourceBitmap = BitmapDecodeUtils.decode(mContext, targetUri);

        if (sourceBitmap != null) {
            if (resWidth == resHeight) {
                return sourceBitmap;
            }
            Bitmap croppedBitmap = Bitmap.createBitmap(sourceBitmap,
                    (resWidth - cropside) / 2, (resHeight - cropside) / 2,
                    cropside, cropside);

            if (!sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
            }
            return croppedBitmap;
        } else {
            return null;
        }
    }

    /**
     * Scales by the larger of the width and height ratios so the image covers the item box, then
     * draws it from the item's top-left. Example: a 100x100 box and a 200x150 source give max(0.5,
     * 0.667) = 0.667, a 133x100 image. The overflow is not clipped.
     */
    private void drawBitmap(TemplateItemInfo info, Canvas canvas, Bitmap src) {
        if (src == null) {
            return;
        }
        float scaleValue = Math.max((info.getWidth() / mScaleValue / src.getWidth()), (info.getHeight() / mScaleValue / src.getHeight()));

        int startX = (int) (info.getX() / mScaleValue);
        int startY = (int) (info.getY() / mScaleValue);

        Bitmap newBitmap = BitmapUtils.scaleBitmap(src, scaleValue);

        canvas.drawBitmap(newBitmap, startX, startY, mBitmapPaint);
    }

    /**
     * Lays out the like and reward text from drawContent at the item's scaled position, wrapped at
     * the item width divided by mScaleValue.
     */
    private void drawLikeContent(TemplateItemInfo info, Canvas canvas) {
        float fontSize = info.getFontSize();
        fontSize = fontSize == 0 ? mDefaultSmallFontSize : fontSize;
        fontSize = fontSize / mScaleValue;
        mTextPaint.setTextSize(fontSize);
        mTextPaint.setColor(mContext.getResources().getColor(R.color.color_5a5a5a));

        TextPaint textPaint = new TextPaint(mTextPaint);

        canvas.save();
        canvas.translate(info.getX() / mScaleValue, info.getY() / mScaleValue);

        StaticLayout staticLayout = new StaticLayout(drawContent(), textPaint, (int) (info.getWidth() / mScaleValue), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * QR content is the base address, SHARE_LINK, the author, a separator and the permlink.
     */
    private String appendShareQrCode() {
        String shareUri = "https://www.photoshare.example/";
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(shareUri).append(SHARE_LINK).append(mShareContent.getAuthor()).append(File.separator).append(mShareContent.getPermlink()).toString();
    }

    /**
     * The QR bitmap is generated at the item's scaled size, drawn at its scaled position and then
     * recycled; if generation returns null, nothing is drawn.
     */
    private void drawQrBitmap(TemplateItemInfo info, Canvas canvas) {

        int width = (int) (info.getWidth() / mScaleValue);
        int height = (int) (info.getHeight() / mScaleValue);
        int startX = (int) (info.getX() / mScaleValue);
        int startY = (int) (info.getY() / mScaleValue);

        Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(appendShareQrCode(), width, height);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, startX, startY, mBitmapPaint);

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Resets currentHeight for the next run and reports the result: non-null goes to onSuccess and
     * null to onFailure. Nothing is reported without a listener.
     */
    @Override
    protected void onPostExecute(ShareCardInfo info) {
        currentHeight = 0;
        if (mListener != null) {
            if (info != null) {
                mListener.onSuccess(info);
            } else {
                mListener.onFailure();
            }
        }
    }
}
