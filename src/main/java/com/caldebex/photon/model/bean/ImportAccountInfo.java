/*
 * Serializable Gson holder for an account record whose fields copy the JSON keys one for one, with
 * snake_case accessors to match. Most values are plain strings and ints, but json_metadata is a
 * Gson JsonPrimitive, which Java serialization cannot write directly. writeObject and readObject
 * handle it. The field is hidden during default serialization and sent afterwards as its JSON
 * text, then parsed back into a JsonPrimitive on read.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ImportAccountInfo implements Serializable {

    /**
     * String fields start as empty strings, not null, so keys missing from the JSON read back as
     * empty. Int fields stay 0.
     */
    @Expose
    @SerializedName("last_root_post")
    private String last_root_post = new String();
    @Expose
    @SerializedName("withdrawn")
    private int withdrawn;
    @Expose
    @SerializedName("next_vesting_withdrawal")
    private String next_vesting_withdrawal = new String();
    @Expose
    @SerializedName("vesting_shares")
    private String vesting_shares = new String();
    @Expose
    @SerializedName("vesting_balance")
    private String vesting_balance = new String();
    @Expose
    @SerializedName("last_power_update")
    private String last_power_update = new String();
    @Expose
    @SerializedName("curation_rewards")
    private int curation_rewards;
    @Expose
    @SerializedName("last_post")
    private String last_post = new String();
    @Expose
    @SerializedName("last_account_update")
    private String last_account_update = new String();
    @Expose
    @SerializedName("id")
    private String id = new String();
    @Expose
    @SerializedName("power")
    private int power;
    @Expose
    @SerializedName("to_withdraw")
    private int to_withdraw;
    @Expose
    @SerializedName("vesting_withdraw_rate")
    private String vesting_withdraw_rate = new String();
    @Expose
    @SerializedName("last_owner_update")
    private String last_owner_update = new String();
    @Expose
    @SerializedName("created")
    private String created = new String();
    @Expose
    @SerializedName("last_vote_time")
    private String last_vote_time = new String();
    @Expose
    @SerializedName("voting_power")
    private int voting_power;
    @Expose
    @SerializedName("withdraw_routes")
    private int withdraw_routes;
    @Expose
    @SerializedName("reset_request_time")
    private String reset_request_time = new String();
    @Expose
    @SerializedName("nameAa")
    private String nameAa = new String();
    @Expose
    @SerializedName("posting_rewards")
    private int posting_rewards;
    @Expose
    @SerializedName("name")
    private String name = new String();
    @Expose
    @SerializedName("post_count")
    private int post_count;
    @Expose
    @SerializedName("until_power_next_recover")
    private int until_power_next_recover;
    /**
     * Declared as JsonPrimitive, so this key is expected to hold a primitive JSON value such as a
     * string. It is not transient, which is why writeObject clears it around the default write.
     */
    @Expose
    @SerializedName("json_metadata")
    private JsonPrimitive json_metadata;

    public String getLast_root_post() {
        return last_root_post;
    }

    public void setLast_root_post(String last_root_post) {
        this.last_root_post = last_root_post;
    }

    public int getWithdrawn() {
        return withdrawn;
    }

    public void setWithdrawn(int withdrawn) {
        this.withdrawn = withdrawn;
    }

    public String getNext_vesting_withdrawal() {
        return next_vesting_withdrawal;
    }

    public void setNext_vesting_withdrawal(String next_vesting_withdrawal) {
        this.next_vesting_withdrawal = next_vesting_withdrawal;
    }

    public String getVesting_shares() {
        return vesting_shares;
    }

    public void setVesting_shares(String vesting_shares) {
        this.vesting_shares = vesting_shares;
    }

    public String getVesting_balance() {
        return vesting_balance;
    }

    public void setVesting_balance(String vesting_balance) {
        this.vesting_balance = vesting_balance;
    }

    public String getLast_power_update() {
        return last_power_update;
    }

    public void setLast_power_update(String last_power_update) {
        this.last_power_update = last_power_update;
    }

    public int getCuration_rewards() {
        return curation_rewards;
    }

    public void setCuration_rewards(int curation_rewards) {
        this.curation_rewards = curation_rewards;
    }

    public String getLast_post() {
        return last_post;
    }

    public void setLast_post(String last_post) {
        this.last_post = last_post;
    }

    public String getLast_account_update() {
        return last_account_update;
    }

    public void setLast_account_update(String last_account_update) {
        this.last_account_update = last_account_update;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getTo_withdraw() {
        return to_withdraw;
    }

    public void setTo_withdraw(int to_withdraw) {
        this.to_withdraw = to_withdraw;
    }

    public String getVesting_withdraw_rate() {
        return vesting_withdraw_rate;
    }

    public void setVesting_withdraw_rate(String vesting_withdraw_rate) {
        this.vesting_withdraw_rate = vesting_withdraw_rate;
    }

    public String getLast_owner_update() {
        return last_owner_update;
    }

    public void setLast_owner_update(String last_owner_update) {
        this.last_owner_update = last_owner_update;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getLast_vote_time() {
        return last_vote_time;
    }

    public void setLast_vote_time(String last_vote_time) {
        this.last_vote_time = last_vote_time;
    }

    public int getVoting_power() {
        return voting_power;
    }

    public void setVoting_power(int voting_power) {
        this.voting_power = voting_power;
    }

    public int getWithdraw_routes() {
        return withdraw_routes;
    }

    public void setWithdraw_routes(int withdraw_routes) {
        this.withdraw_routes = withdraw_routes;
    }

    public String getReset_request_time() {
        return reset_request_time;
    }

    public void setReset_request_time(String reset_request_time) {
        this.reset_request_time = reset_request_time;
    }

    public String getNameAa() {
        return nameAa;
    }

    public void setNameAa(String nameAa) {
        this.nameAa = nameAa;
    }

    public int getPosting_rewards() {
        return posting_rewards;
    }

    public void setPosting_rewards(int posting_rewards) {
        this.posting_rewards = posting_rewards;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPost_count() {
        return post_count;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }

    public int getUntil_power_next_recover() {
        return until_power_next_recover;
    }

    public void setUntil_power_next_recover(int until_power_next_recover) {
        this.until_power_next_recover = until_power_next_recover;
    }

    /**
     * Returns the held primitive itself. For a string value, getAsString gives the bare text,
     * while toString gives the quoted JSON form.
     */
    public JsonPrimitive getJson_metadata() {
        return json_metadata;
    }

    public void setJson_metadata(JsonPrimitive json_metadata) {
        this.json_metadata = json_metadata;
    }

    /**
     * Custom serialization hook. The field is stashed and set to null so that defaultWriteObject
     * writes every other field without touching the JsonPrimitive; without this step, default
     * serialization would fail on it. The finally block restores the field even when the write
     * throws, so the live object never loses its metadata. The metadata then follows as one extra
     * object: its toString JSON text, or null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonPrimitive metadata = json_metadata;
        json_metadata = null;
        try {
            out.defaultWriteObject();
        } finally {
            json_metadata = metadata;
        }
        // Written after the default fields, and readObject must read in the same order. A string
        // primitive abc is written as its quoted JSON text "abc", so parsing it restores the same
        // primitive.
        out.writeObject(metadata == null ? null : metadata.toString());
    }

    /**
     * Reads in the same order writeObject wrote: default fields first, then the metadata text.
     * Null restores null. Otherwise the text is parsed and must be a primitive, since
     * getAsJsonPrimitive throws when the parsed value is not one.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The cast holds only for streams written by writeObject, where this slot is a String or
        // null.
        String metadata = (String) in.readObject();
        json_metadata = metadata == null ? null : new JsonParser().parse(metadata).getAsJsonPrimitive();
    }


}
