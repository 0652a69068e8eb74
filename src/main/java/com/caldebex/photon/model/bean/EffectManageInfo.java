/*
 * Represents a manage entry in the effect adapter list. It always reports DataType.Manage and has
 * no sub-items. Its ID hashes a fixed string, so every instance shares the same ID.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.plugins.manager.IAdapterData;

import java.util.List;

public class EffectManageInfo implements IAdapterData {
    public String manageName;

    @Override
    public long genUniqueID() {
        return  ("Manage_" + DataType.Manage).hashCode();
    }

    @Override
    public DataType getDataType() {
        return DataType.Manage;
    }

    @Override
    public List<? extends IAdapterData> getSubItems() {
        return null;
    }
}
