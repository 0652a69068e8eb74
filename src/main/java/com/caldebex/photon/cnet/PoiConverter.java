/*
 * Turns a POI search response body into a PoiSearchResult for Retrofit. The body is read as text,
 * the top-level status, info and count strings are copied, and each entry of the pois array
 * becomes a PoiInfo. Malformed JSON is only logged, and the caller gets whatever fields were
 * filled before the failure instead of an exception.
 */
package com.caldebex.photon.cnet;

import com.caldebex.photon.model.bean.PoiSearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class PoiConverter implements Converter<ResponseBody, PoiSearchResult> {

    @Override
    public PoiSearchResult convert(ResponseBody responseBody) throws IOException {
        // string() reads the whole body into memory, and a body can be read only once.
        String value = responseBody.string();
        PoiSearchResult result = new PoiSearchResult();
        try {
            JSONObject jsonObject = new JSONObject(value);

            // optString gives an empty string for a missing key, so these fields are not null just
            // because the key is absent.
            String status = jsonObject.optString("status");
            String info = jsonObject.optString("info");
            String count = jsonObject.optString("count");

            result.status = status;
            result.info = info;
            result.count = count;

            JSONArray pois = jsonObject.optJSONArray("pois");
            // When pois is missing or empty, result.pois is never assigned here.
            if (pois != null && pois.length() > 0) {
                List<PoiSearchResult.PoiInfo> poiList = new ArrayList<>();
                for (int i = 0; i < pois.length(); i++) {
                    JSONObject jsonPoi = pois.optJSONObject(i);
                    PoiSearchResult.PoiInfo poiInfo = new PoiSearchResult.PoiInfo();
                    poiInfo.type = jsonPoi.optString("type");
                    poiInfo.location = jsonPoi.optString("location");
                    poiInfo.cityname = jsonPoi.optString("cityname");
                    poiInfo.id = jsonPoi.optString("id");
                    poiInfo.name = jsonPoi.optString("name");
                    //address会有两个格式，一有值，二为空数组
                    Object addr = jsonPoi.opt("address");
                    // For example "address": [] yields an empty address, while "address": "X"
                    // yields "X"; any other type leaves address unset.
                    if (addr instanceof JSONArray) {
                        poiInfo.address = "";
                    } else if (addr instanceof String) {
                        poiInfo.address = addr.toString();
                    }

                    poiList.add(poiInfo);
                }
                result.pois = poiList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}
