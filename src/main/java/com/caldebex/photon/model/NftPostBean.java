/*
 * Extends DiscoverHotspot with a brief and an NFT name and carries them through a Parcel.
 * writeToParcel writes the parent's data first and then the two strings, and the Parcel
 * constructor used by CREATOR reads them back in that same order, so the two sequences must change
 * together.
 */
package com.caldebex.photon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldebex.photon.model.bean.DiscoverHotspot;

public class NftPostBean extends DiscoverHotspot {
	String brief;
	String nftName;
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.brief);
		dest.writeString(this.nftName);
	}
	
	/**
	 * Reads only the two strings, not the parent's data, so it matches a parcel positioned just
	 * past the DiscoverHotspot portion.
	 */
	public void readFromParcel(Parcel source) {
		this.brief = source.readString();
		this.nftName = source.readString();
	}
	
	public NftPostBean() {
	}
	
	protected NftPostBean(Parcel in) {
		super(in);
		this.brief = in.readString();
		this.nftName = in.readString();
	}
	
	public static final Parcelable.Creator<NftPostBean> CREATOR = new Parcelable.Creator<NftPostBean>() {
		@Override
		public NftPostBean createFromParcel(Parcel source) {
			return new NftPostBean(source);
		}
		
		@Override
		public NftPostBean[] newArray(int size) {
			return new NftPostBean[size];
		}
	};
	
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
	
	@Override
	public int describeContents() {
		return 0;
	}
}
