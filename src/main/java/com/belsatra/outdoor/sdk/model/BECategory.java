/*
 * Copies one category from a graph category record and derives two names from it: a lowercase
 * hyphenated form of the display name and a marker image name.
 */
package com.belsatra.outdoor.sdk.model;

import graph.GraphData;

public class BECategory
{
    private String color;
    private String identifier;
    private String name;
    private String imageName;
    private String textColorSelected;
    private String nameTranslated;

    public BECategory(GraphData.Category category)
    {
        this.name = category.getName();
        this.identifier = category.getIdentifier();
        this.color = category.getColor();
        this.imageName = category.getImageName();
        this.textColorSelected = category.getTextColorSelected();
        this.nameTranslated= category.getNameTranslated();
    }

    public String getColor()
    {
        return color;
    }

    public String getFormatterName()
    {
        // Each " / " becomes a space, then the text is trimmed and lowercased, and each remaining
        // whitespace character becomes a hyphen. For example, "Food / Drinks " becomes "Food
        // Drinks", then "food drinks", then "food-drinks".
        return name.replaceAll(" / ", " ").trim().toLowerCase().replaceAll("[\\s]", "-");
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public String getImageName()
    {
        return imageName;
    }

    public String getMarkerName()
    {
        // Image "cafe" gives "cafe-big".
        return imageName+ "-big";
    }

    public String getName()
    {
        return name;
    }

    public String getNameTranslated() { return nameTranslated; }

    public String getTextColorSelected() { return textColorSelected; }
}
