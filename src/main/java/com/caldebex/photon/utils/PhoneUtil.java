/*
 * Reads the device contacts through the ContentResolver of the context given to the constructor.
 * getPhone returns one PhoneBean per phone-number row, and getContactsVersion joins every raw
 * contact's version into one string. Neither method throws on a null cursor; both return an empty
 * result instead.
 */
package com.caldebex.photon.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.caldebex.photon.db.entity.PhoneBean;
import com.caldebex.photon.model.bean.token.Session;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {
    /**
     * 手机号
     */
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;
    /**
     * 联系人显示名称
     */
    public static final String NAME = ContactsContract.PhoneLookup.DISPLAY_NAME;
    /**
     * 获取手机号码URI
     */
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    private Context context;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * A contact with several numbers yields one bean per number, each tagged with the current
     * account from Session.tryToGetAccount.
     */
    public List<PhoneBean> getPhone() {
        List<PhoneBean> infoList = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            return infoList;
        }
        // 获取手机联系人
        Cursor phoneCursor = resolver.query(phoneUri, new String[]{NUM, NAME}, null, null, null);
        if (phoneCursor == null) {
            return infoList;
        }
        while (phoneCursor.moveToNext()) {
            //得到手机号码
            PhoneBean bean = new PhoneBean();
            String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(NUM));
            //得到联系人名称
            String contactName = phoneCursor.getString(phoneCursor.getColumnIndex(NAME));
            bean.setName(contactName);
            bean.setTel(phoneNumber);
            bean.setPixName(Session.tryToGetAccount());
            infoList.add(bean);
        }
        phoneCursor.close();
        return infoList;
    }

    /**
     * Versions are appended with no separator, so raw contacts with versions 3 and 12 give "312".
     * Any exception is printed and the text gathered so far is returned, with the cursor closed in
     * finally.
     */
    public String getContactsVersion() {
        Cursor cursor = null;
        StringBuilder result = new StringBuilder();
        try {
                cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                        null,
                        null,
                        null,
                        null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    result.append(cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.VERSION)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return result.toString();
    }

}
