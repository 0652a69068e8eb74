/*
 * Describes one row of an adapter list: its kind as a DataType, its child rows, and a generated
 * unique id. The static checks compare a raw int with a constant's ordinal, so the int must come
 * from ordinal(), and reordering the constants changes what each number means.
 */
package com.caldebex.photon.plugins.manager;

import java.util.List;

public interface IAdapterData {

    enum DataType {
        Category,
        Item, /* item */
        Custom, /* to Developing Plugin */
        Manage, /* my collection */
        Store, /* to Developing Plugin */
        More,
        Divide;

        public static boolean isCategory(int type) {
            return Category.ordinal() == type;
        }

        public static boolean isItem(int type) {
            return Item.ordinal() == type;
        }

        public static boolean isManage(int type) {
            return Manage.ordinal() == type;
        }

        public static boolean isStore(int type) {
            return Store.ordinal() == type;
        }

        public static boolean isCustom(int type) {
            return Custom.ordinal() == type;
        }

        public static boolean isMore(int type) {
            return More.ordinal() == type;
        }

        public static boolean isDivide(int type) {
            return Divide.ordinal() == type;
        }
    }

    DataType getDataType();

    List<? extends IAdapterData> getSubItems();

    long genUniqueID();

}
