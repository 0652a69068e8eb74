/*
 * Parameters for an FX_EFFECT step: a script string, an id (-1 when unset) and a blend factor that
 * defaults to 1. reset restores all three values, and genScript returns the stored script as it
 * is. Two nested Gson helpers sit alongside. One stores any BaseParams together with its class
 * name so it can be rebuilt as that subclass; the other is an exclusion strategy.
 */
package com.caldebex.photon.plugins.params;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public abstract class EffectBaseParams extends NativeParams {
	protected String effectScript;
	protected int id = -1;
	protected float blend = 1;

	public EffectBaseParams() {
		super(ParamsType.FX_EFFECT);
	}

	@Override
	public void reset() {
		super.reset();
		blend = 1.0f;
		effectScript = null;
		id = -1;
	}

	@Override
	public String genScript() {
		return effectScript;
	}

	public String getEffectScript() {
		return effectScript;
	}

	public void setEffectScript(String effectScript) {
		this.effectScript = effectScript;
	}

	public float getBlend() {
		return blend;
	}

	public void setBlend(float blend) {
		this.blend = blend;
	}

	/**
	 * Scales blend to a percentage, e.g. a blend of 0.35 gives 35.
	 */
	public float getDisplayBlend() {
		return blend * 100;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Copies only the three effect fields; a null source leaves this object unchanged.
	 */
	protected void setFrom(EffectBaseParams other) {
		if (other != null) {
			this.blend = other.blend;
			this.effectScript = other.effectScript;
			this.id = other.id;
		}
	}

	/**
	 * Writes each value as an object with CLASSNAME (the canonical class name) and INSTANCE (the
	 * serialized fields). deserialize reads the name back and asks Gson to decode INSTANCE as that
	 * class.
	 */
	public static class RSBaseParamAdapter implements JsonSerializer<BaseParams>, JsonDeserializer<BaseParams> {
		private static final String CLASSNAME = "CLASSNAME";
		private static final String INSTANCE = "INSTANCE";

		@Override
		public BaseParams deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
			JsonObject jsonObject = json.getAsJsonObject();
			JsonPrimitive classNamePrimitive = (JsonPrimitive) jsonObject.get(CLASSNAME);
			String className = classNamePrimitive.getAsString();
			Class<?> theClass;

			try {
				// An unknown class name is rethrown as JsonParseException, so Gson callers see it
				// as a parse failure.
				theClass = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				throw new JsonParseException(e.getMessage());
			}
			return (BaseParams) context.deserialize(jsonObject.get(INSTANCE), theClass);
		}

		@Override
		public JsonElement serialize(BaseParams src, Type typeOfSrc, JsonSerializationContext context) {
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty(CLASSNAME, src.getClass().getCanonicalName());
			jsonObject.add(INSTANCE, context.serialize(src));
			return jsonObject;
		}
	}

	/**
	 * Returns false for every field and class, so it excludes nothing.
	 */
	public static class ExcludeCannotSerlizeable implements ExclusionStrategy {
		@Override
		public boolean shouldSkipField(FieldAttributes f) {
			return false;
		}

		@Override
		public boolean shouldSkipClass(Class<?> clazz) {
			return false;
		}
	}
}
