/*
 * Holds one colour record: tab name and tab tag, hex, name, hue, saturation and value as strings,
 * a colour code and a serial number. The constructor sets every field except id, and only id can
 * change afterwards. SelectColorSearchActivity receives lists of these from the colour DAO's
 * keyword search and hands them to its adapter.
 */
package com.veldavio.newwer.db.entity;

public class ColorEntity {
    private int id;
    private String tabName;
    private String hex;
    private String name;
    private String hue;
    private String saturation;
    private String value;
    private String colorCode;
    private String serialNum;
    private String tabTag;

    public ColorEntity(String tabName, String hex, String name, String hue, String saturation, String value, String colorCode, String serialNum, String tabTag) {
        this.tabName = tabName;
        this.hex = hex;
        this.name = name;
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
        this.colorCode = colorCode;
        this.serialNum = serialNum;
        this.tabTag = tabTag;
    }

    public int getId() {
        return id;
    }

    /**
     * id stays 0 until this is called, and no other field has a setter.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getTabName() {
        return tabName;
    }

    public String getHex() {
        return hex;
    }

    public String getName() {
        return name;
    }

    public String getHue() {
        return hue;
    }

    public String getSaturation() {
        return saturation;
    }

    public String getValue() {
        return value;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getTabTag() {
        return tabTag;
    }
}
