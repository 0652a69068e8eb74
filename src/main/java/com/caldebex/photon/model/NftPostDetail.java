/*
 * Holds the NFT fields of a post detail on top of DiscoverHotspot and moves them across a Parcel.
 * writeToParcel writes the parent's data, then fifteen strings, then createTime; the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. Parcel values carry
 * no names, so adding, removing or reordering a field means editing both methods in step, or every
 * later field is read from the wrong position.
 */
package com.caldebex.photon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldebex.photon.model.bean.DiscoverHotspot;

public class NftPostDetail extends DiscoverHotspot {
	private String blockchainIdentify; // 区块链标识
	private String blockchainName;     // 区块链名字
	private String brief;              // nft简介
	private String nftName;            // nft名字
	private String contractAddress;    // 合约地址
	private String creator;            // 创建者
	private String creatorId;          // 创建者ID
	private String creatorName;        // 创建者名字
	private String tokenId;            // nft代币id
	private String owner;            //  拥有者
	private String ownerId;            //  拥有者ID
	private String ownerName;          // 拥有者名字
	private String mintPlatform;       // 铸造平台
	private String scanUrl;       // 浏览器访问地址
	private String contentHash;       // 当前图片的hash值
	/**
	 * A boxed Long so that a missing time can stay null; the parcel code encodes this with a flag
	 * byte.
	 */
	private Long createTime;           // 创建时间时间戳
	
	
	public String getBlockchainIdentify() {
		return blockchainIdentify;
	}
	
	public void setBlockchainIdentify(String blockchainIdentify) {
		this.blockchainIdentify = blockchainIdentify;
	}
	
	public String getBlockchainName() {
		return blockchainName;
	}
	
	public void setBlockchainName(String blockchainName) {
		this.blockchainName = blockchainName;
	}
	
	public String getBrief() {
		return brief;
	}
	
	public void setBrief(String brief) {
		this.brief = brief;
	}
	
	public String getNftName() {
		return nftName;
	}
	
	public void setNftName(String nftName) {
		this.nftName = nftName;
	}
	
	public String getContractAddress() {
		return contractAddress;
	}
	
	public void setContractAddress(String contractAddress) {
		this.contractAddress = contractAddress;
	}
	
	public String getCreator() {
		return creator;
	}
	
	public void setCreator(String creator) {
		this.creator = creator;
	}
	
	public String getCreatorName() {
		return creatorName;
	}
	
	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}
	
	public String getTokenId() {
		return tokenId;
	}
	
	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}
	
	public String getMintPlatform() {
		return mintPlatform;
	}
	
	public void setMintPlatform(String mintPlatform) {
		this.mintPlatform = mintPlatform;
	}
	
	public Long getCreateTime() {
		return createTime;
	}
	
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	
	/**
	 * Static accessor for CREATOR, for callers that want a getter rather than the field.
	 */
	public static Parcelable.Creator<NftPostDetail> getCREATOR() {
		return CREATOR;
	}
	
	public String getOwner() {
		return owner;
	}
	
	public void setOwner(String owner) {
		this.owner = owner;
	}
	
	public String getOwnerName() {
		return ownerName;
	}
	
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	
	public String getScanUrl() {
		return scanUrl;
	}
	
	public void setScanUrl(String scanUrl) {
		this.scanUrl = scanUrl;
	}
	
	public String getContentHash() {
		return contentHash;
	}
	
	public void setContentHash(String contentHash) {
		this.contentHash = contentHash;
	}
	
	public String getCreatorId() {
		return creatorId;
	}
	
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	
	public String getOwnerId() {
		return ownerId;
	}
	
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	
	/**
	 * Protected, so instances come from CREATOR or subclasses; there is no public constructor.
	 */
	protected NftPostDetail(Parcel in) {
		super(in);
		this.blockchainIdentify = in.readString();
		this.blockchainName = in.readString();
		this.brief = in.readString();
		this.nftName = in.readString();
		this.contractAddress = in.readString();
		this.creator = in.readString();
		this.creatorName = in.readString();
		this.tokenId = in.readString();
		this.owner = in.readString();
		this.ownerName = in.readString();
		this.mintPlatform = in.readString();
		this.scanUrl = in.readString();
		this.contentHash = in.readString();
		// creatorId and ownerId come last among the strings, after contentHash, rather than in
		// declaration order; writeToParcel uses the same order.
		this.creatorId = in.readString();
		this.ownerId = in.readString();
		
		// Flag byte 0 means the time was null, and any other value means a long follows. Example:
		// a time of 1000 is written as byte 1 then long 1000, and read back as 1000.
		if (in.readByte() == 0) {
			this.createTime = null;
		} else {
			this.createTime = in.readLong();
		}
		
	}
	
	/**
	 * Android uses it to rebuild instances from a Parcel and to size arrays of them.
	 */
	public static final Parcelable.Creator<NftPostDetail> CREATOR = new Parcelable.Creator<NftPostDetail>() {
		@Override
		public NftPostDetail createFromParcel(Parcel in) {
			return new NftPostDetail(in);
		}
		
		@Override
		public NftPostDetail[] newArray(int size) {
			return new NftPostDetail[size];
		}
	};
	
	/**
	 * 0 declares that the contents hold no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parent's data must come first because the constructor calls super(in) before reading
		// these fields.
		super.writeToParcel(dest, flags);
		dest.writeString(this.blockchainIdentify);
		dest.writeString(this.blockchainName);
		dest.writeString(this.brief);
		dest.writeString(this.nftName);
		dest.writeString(this.contractAddress);
		dest.writeString(this.creator);
		dest.writeString(this.creatorName);
		dest.writeString(this.tokenId);
		dest.writeString(this.owner);
		dest.writeString(this.ownerName);
		dest.writeString(this.mintPlatform);
		dest.writeString(this.scanUrl);
		dest.writeString(this.contentHash);
		dest.writeString(this.creatorId);
		dest.writeString(this.ownerId);
		// Null cannot go through writeLong, so a lone 0 byte stands for null and a 1 byte precedes
		// a real value; the constructor mirrors this test.
		if(createTime == null){
			dest.writeByte((byte) 0);
		}else{
			dest.writeByte((byte) 1);
			dest.writeLong(this.createTime);
		}
	}
	
	
}
