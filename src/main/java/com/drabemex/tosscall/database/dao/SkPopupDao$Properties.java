package com.drabemex.tosscall.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity SkPopup.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SkPopupDao$Properties {

    /**
     * The ordinal must equal the column position in createTable. PopupId is the only property
     * flagged as primary key.
     */
    public final static Property PopupId = new Property(0, Long.class, "popupId", true, "POPUP_ID");
    public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
    public final static Property Msg = new Property(2, String.class, "msg", false, "MSG");
    public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
    public final static Property Url = new Property(4, String.class, "url", false, "URL");
    /**
     * Declared Boolean, but the column is INTEGER. Query values compare against the stored 1 and
     * 0.
     */
    public final static Property CheckYn = new Property(5, Boolean.class, "checkYn", false, "CHECK_YN");
    public final static Property InsertDate = new Property(6, String.class, "insertDate", false, "INSERT_DATE");
};
