/*
 * Converts a list of Mention objects to and from a Gson JSON string, passing null through
 * unchanged in both directions, so the output of one method can be read back by the other.
 */
package com.caldebex.photon.utils;

import com.caldebex.photon.model.bean.Mention;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class GenreConverter implements Serializable {

          public String fromOptionValuesList(List<Mention> optionValues) {
              if (optionValues == null) {
                  return null;
              }
              Gson gson = new Gson();
              // The TypeToken keeps the List<Mention> element type, which Gson cannot learn from
              // the erased List class.
              Type type = new TypeToken<List<Mention>>() {
              }.getType();
              return gson.toJson(optionValues, type);
          }

          public List<Mention> toOptionValuesList(String optionValuesString) {
              if (optionValuesString == null) {
                  return null;
              }
              Gson gson = new Gson();
              Type type = new TypeToken<List<Mention>>() {
              }.getType();
              return gson.fromJson(optionValuesString, type);
          }
}
