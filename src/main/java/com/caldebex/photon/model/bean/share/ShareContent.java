/*
 * Holds the data for one share image: profile and post fields that Gson can fill from JSON through
 * the Expose and SerializedName annotations, plus image lists and local URIs that callers set
 * afterwards. totalGroupHeight and getBitmapInfo walk imageInfos to size or decode each image and
 * sum the heights. The Context overload and getBitmapInfo also add into the shared totalHeight
 * field that getTotalHeight reports. getTemplateInfos parses the elementPosition JSON string and
 * pairs each position present there with the matching field value, tagged with a TemplateItemType
 * constant. The object is Parcelable, and the Parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.caldebex.photon.model.bean.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.utils.BitmapDecodeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareContent implements Parcelable{

    private String shareUrl;
    /**
     * Read by all three image loops, which throw NullPointerException if it was never set; both
     * totalGroupHeight overloads also write sizes back into these entries.
     */
    private List<ImageInfo> imageInfos;
    private List<String> groupImages;
    private String userPhothUrl;

    /**
     * Starting as an empty string means that, because Gson builds this class through its
     * no-argument constructor, a JSON object without this key leaves the getter returning empty
     * text rather than null.
     */
    @Expose
    @SerializedName("nickName")
    private String nickName = new String();
    @Expose
    @SerializedName("fans")
    private int fans;
    @Expose
    @SerializedName("beCollected")
    private int beCollected;
    @Expose
    @SerializedName("headerUrl")
    private String headerUrl = new String();
    @Expose
    @SerializedName("picUrl")
    private String picUrl;
    @Expose
    @SerializedName("templetUrl")
    private String templetUrl = new String();
    /**
     * Kept as raw JSON text; getElementPosition parses it again on every call instead of caching
     * the result.
     */
    @Expose
    @SerializedName("elementPosition")
    private String elementPosition = new String();
    @Expose
    @SerializedName("photoCount")
    private int photoCount;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("description")
    private String description = new String();
    @Expose
    @SerializedName("certificatesCopy")
    private String certificatesCopy;

    /**
     * Running sum that totalGroupHeight(Context, int) and getBitmapInfo add into and nothing here
     * resets, so calling them twice counts every image twice; it also travels through the parcel.
     */
    private int totalHeight = 0;

    private String localTemplateUri;
    private String localHeaderUri;
    private String localPxBeeIconUri;
    private String shortLinkUrl;

    private String money;
    private String like;
    private String author;
    private String permlink;
    private int follow;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public List<String> getGroupImages() {
        return groupImages;
    }

    public void setGroupImages(List<String> groupImages) {
        this.groupImages = groupImages;
    }

    /**
     * Decodes only the bounds of each image's small URL and scales the height to the given width,
     * keeping the aspect ratio. Images whose bounds come back null are skipped, so the returned
     * list can be shorter than imageInfos.
     */
    public List<SparseIntArray> totalGroupHeight(Context context, int width) {
        List<SparseIntArray> sparseIntArrays = new ArrayList<>();
        for (ImageInfo imageInfo : this.imageInfos) {
            // Each array ends up holding a single pair, the decoded width mapped to the decoded
            // height.
            SparseIntArray sparseIntArray = new SparseIntArray(imageInfos.size());
            Uri uri = Uri.parse(imageInfo.getPhotoSmallUrl());

            int[] bounds = BitmapDecodeUtils.decodeImageBounds(context, uri);
            if (bounds != null) {
                // For bounds of 800 by 600 and a width of 400, scale is about 1.333 and height is
                // 300; the int cast drops any fraction.
                float scale = (float) bounds[0]/(float) bounds[1];
                int height = (int) ((float) width / scale);
                imageInfo.setPhotoHeight(height);
                this.totalHeight += height;

                // Stores the raw decoded size, not the scaled height written to the ImageInfo
                // above.
                sparseIntArray.put(bounds[0], bounds[1]);
                sparseIntArrays.add(sparseIntArray);
                LogUtils.e("current height " +bounds[1] + "\ntotal height "  + totalHeight);
            }
        }
        return sparseIntArrays;
    }

    /**
     * Works from the width and height already stored on each ImageInfo, without decoding, and
     * returns the sum without touching totalHeight.
     */
    public int totalGroupHeight(int width) {
        int totalGroupHeight = 0;
        for (ImageInfo imageInfo : this.imageInfos) {
            // For a stored 1200 by 900 image and a width of 600, the ratio is about 1.333 and the
            // height is 450. The entry is then stored as 600 by 450, so a repeat call with the
            // same width gives the same size up to truncation.
            float scale = (float) imageInfo.getPhotoWidth()/ (float) imageInfo.getPhotoHeight();
            int height = (int) ((float) width / scale);
            imageInfo.setPhotoWidth(width);
            imageInfo.setPhotoHeight(height);
            totalGroupHeight += height;

            LogUtils.e("current width " +width + "\ncurrent height "  + height);
        }

        return totalGroupHeight;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    /**
     * Keys each bitmap by height, so two images of equal height keep only the last one; the
     * bitmaps it stores are left for the caller to recycle.
     */
    public SparseArray<Bitmap> getBitmapInfo(Context context) {
        SparseArray<Bitmap> bitmapArray = new SparseArray<>();
        for (ImageInfo imageInfo : this.imageInfos) {
            Uri uri = Uri.parse(imageInfo.getPhotoSmallUrl());

            // A null stream skips the image, so it is neither stored nor added to totalHeight.
            InputStream inputStream = BitmapDecodeUtils.decodeStream(context, uri);
            if (inputStream != null) {
                // The stream is consumed by this decode, so the bounds are read from the bitmap.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                int[] bounds = new int[2];
                // If decoding fails, both bounds stay 0, so a null bitmap is put under key 0 and
                // totalHeight gains nothing.
                if (bitmap != null) {
                    bounds[0] = bitmap.getWidth();
                    bounds[1] = bitmap.getHeight();
                }
                bitmapArray.put(bounds[1], bitmap);

                // Adds the raw pixel height, unlike totalGroupHeight, which adds heights scaled to
                // a target width.
                this.totalHeight += bounds[1];
            }
        }
        return bitmapArray;
    }

    public String getUserPhothUrl() {
        return userPhothUrl;
    }

    public void setUserPhothUrl(String userPhothUrl) {
        this.userPhothUrl = userPhothUrl;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPermlink() {
        return permlink;
    }

    public void setPermlink(String permlink) {
        this.permlink = permlink;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLocalTemplateUri() {
        return localTemplateUri;
    }

    public void setLocalTemplateUri(String localTemplateUri) {
        this.localTemplateUri = localTemplateUri;
    }

    public String getLocalHeaderUri() {
        return localHeaderUri;
    }

    public void setLocalHeaderUri(String localHeaderUri) {
        this.localHeaderUri = localHeaderUri;
    }

    public String getLocalPxBeeIconUri() {
        return localPxBeeIconUri;
    }

    public void setLocalPxBeeIconUri(String localPxBeeIconUri) {
        this.localPxBeeIconUri = localPxBeeIconUri;
    }

    public String getShortLinkUrl() {
        return shortLinkUrl;
    }

    public void setShortLinkUrl(String shortLinkurl) {
        this.shortLinkUrl = shortLinkurl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getBeCollected() {
        return beCollected;
    }

    public void setBeCollected(int beCollected) {
        this.beCollected = beCollected;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTempletUrl() {
        return templetUrl;
    }

    public String getCertificatesCopy() {
        return certificatesCopy;
    }

    public void setCertificatesCopy(String certificatesCopy) {
        this.certificatesCopy = certificatesCopy;
    }

    public void setTempletUrl(String templetUrl) {
        this.templetUrl = templetUrl;
    }

    /**
     * Gson returns null here when elementPosition is null or empty, and throws if the text is not
     * valid JSON for ElePositionInfo.
     */
    public ElePositionInfo getElementPosition() {
        Gson gson = new Gson();
        return gson.fromJson(elementPosition, new TypeToken<ElePositionInfo>() {
        }.getType());
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Builds one item per position present in the template JSON; this returns an empty list
     * when getElementPosition returns null.
     */
    public List<TemplateItemInfo> getTemplateInfos() {
        ElePositionInfo elePositionInfo = getElementPosition();
        List<TemplateItemInfo> templateItemInfos = new ArrayList<>();
        if (elePositionInfo == null) {
            return templateItemInfos;
        }
        // Items are appended in a fixed order: nickname, header, description, QR link, money,
        // line, like. Each item is added only when its position is non-null in the template.
        if(elePositionInfo.getNickName() != null) {
            templateItemInfos.add(TemplateItemInfo.genTemplateItemInfo(getNickName(), TemplateItemType.TYPE_NICK_NAME, elePositionInfo.getNickName()));
        }
        if(elePositionInfo.getHeaderUrl() != null) {
            templateItemInfos.add(TemplateItemInfo.genTemplateItemInfo(getHeaderUrl(), TemplateItemType.TYPE_HEADER, elePositionInfo.getHeaderUrl()));
        }
        if(elePositionInfo.getDescription() != null) {
            templateItemInfos.add(TemplateItemInfo.genTemplateItemInfo(getDescription(), TemplateItemType.TYPE_DESCRIPTION, elePositionInfo.getDescription()));
        }

        if(elePositionInfo.getUniqueUri() != null) {
            // Plain concatenation with no encoding, so a null author or permlink appears in the
            // link as the text null.
            String uniqueUri = "https://www.photoshare.example/mobile/wechat/imgShare.html?author="+getAuthor()+"&permlink="+getPermlink();
            templateItemInfos.add(TemplateItemInfo.genTemplateItemInfo(uniqueUri, TemplateItemType.TYPE_QR, elePositionInfo.getUniqueUri()));
        }
        if(elePositionInfo.getMoneyIcon() != null) {
            templateItemInfos.add(TemplateItemInfo.genTemplateItemInfo(getMoney(), TemplateItemType.TYPE_MONEY, elePositionInfo.getMoneyIcon()));
        }
        // The line entry reuses the like value as its content, just as the like icon entry below
        // does.
        if(elePositionInfo.getLine() != null) {
            templateItemInfos.add(TemplateItemInfo.genTemplateItemInfo(getLike(), TemplateItemType.TYPE_LINE, elePositionInfo.getLine()));
        }
        if(elePositionInfo.getLikeIcon() != null) {
            templateItemInfos.add(TemplateItemInfo.genTemplateItemInfo(getLike(), TemplateItemType.TYPE_LIKE, elePositionInfo.getLikeIcon()));
        }

        return templateItemInfos;
    }


    public ShareContent() {
    }

    /**
     * Reads each field in the same order, and with the same read type, that writeToParcel uses. A
     * field added to one method must be added at the same position in the other, or every later
     * value is read from the wrong slot.
     */
    protected ShareContent(Parcel in) {
        nickName = in.readString();
        fans = in.readInt();
        beCollected = in.readInt();
        headerUrl = in.readString();
        picUrl = in.readString();
        templetUrl = in.readString();
        elementPosition = in.readString();
        photoCount = in.readInt();
        type = in.readInt();
        description = in.readString();
        shareUrl = in.readString();
        userPhothUrl = in.readString();
        imageInfos = in.createTypedArrayList(ImageInfo.CREATOR);
        groupImages = in.createStringArrayList();
        totalHeight = in.readInt();
        localTemplateUri = in.readString();
        localHeaderUri = in.readString();
        localPxBeeIconUri = in.readString();

        like = in.readString();
        money = in.readString();
        follow = in.readInt();
        author = in.readString ();
        permlink = in.readString();

        certificatesCopy = in.readString();

        shortLinkUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeInt(fans);
        dest.writeInt(beCollected);
        dest.writeString(headerUrl);
        dest.writeString(picUrl);
        dest.writeString(templetUrl);
        dest.writeString(elementPosition);
        dest.writeInt(photoCount);
        dest.writeInt(type);
        dest.writeString(description);
        dest.writeString(shareUrl);
        dest.writeString(userPhothUrl);
        // A null list is written as a marker that createTypedArrayList and createStringArrayList
        // turn back into null, so null lists survive the round trip as null.
        dest.writeTypedList(imageInfos);
        dest.writeStringList(groupImages);
        dest.writeInt(totalHeight);
        dest.writeString(localTemplateUri);
        dest.writeString(localHeaderUri);
        dest.writeString(localPxBeeIconUri);

        dest.writeString(like);
        dest.writeString(money);
        dest.writeInt(follow);
        dest.writeString(author);
        dest.writeString(permlink);

        dest.writeString(certificatesCopy);

        dest.writeString(shortLinkUrl);
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<ShareContent> CREATOR = new Creator<ShareContent>() {
        @Override
        public ShareContent createFromParcel(Parcel in) {
            return new ShareContent(in);
        }

        @Override
        public ShareContent[] newArray(int size) {
            return new ShareContent[size];
        }
    };
}
