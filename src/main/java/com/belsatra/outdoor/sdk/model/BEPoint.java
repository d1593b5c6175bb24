/*
 * One named place on the map, linked through its location id to the graph node that carries it.
 * When built from graph data, the name and description are chosen by the configured language:
 * English uses the base text, and any other language uses the translated text. The search name and
 * the string form are derived from the stored name.
 */
package com.belsatra.outdoor.sdk.model;

import com.belsatra.outdoor.sdk.utils.Constants;
import com.belsatra.outdoor.sdk.utils.LanguageCode;

import graph.GraphData;

public class BEPoint implements Cloneable {
   private int id;
   private String name;
   private String identifier;
   private BECategory category;
   /**
    * Holds the owning node's id. getLocation returns it as an int, and getLocationId returns it as
    * a string for map lookups.
    */
   private int locationId;
   private String description;
   private boolean visible;
   private boolean searchable;
   private boolean clickable;
   private int zoomLevel;

   public BEPoint() {}

   public String getSearchName(){
      if(this.category != null) {
         // Appends the category name after a space, for example "Main Hall" with category "Rooms"
         // gives "Main Hall Rooms".
         return this.name +" "+ this.category.getName();
      }else {
         return this.name;
      }
   }

   public BEPoint(int id, String name, String identifier, BECategory category, int locationId) {
      this.id = id;
      this.name = name;
      this.identifier = identifier;
      this.category = category;
      this.locationId = locationId;
   }

   public BEPoint(GraphData.Point point, BECategory category, int locationId)
   {
      this.id = point.getId();
      // Any language value other than the English code selects the translated fields, and this
      // check is repeated for the description below.
      if (Constants.language.equals(LanguageCode.ENGLISH.getLanguage())){
         this.name = point.getName();;
      }else{
         this.name = point.getNameTranslated();
      }
      this.identifier = point.getIdentifier();
      this.category = category;
      this.locationId = locationId;
      if (Constants.language.equals(LanguageCode.ENGLISH.getLanguage())){
         this.description = point.getDescription();;
      }else{
         this.description = point.getDescriptionTranslated();
      }
      this.visible = point.isVisible();
      this.searchable = point.isSearchable();
      this.clickable = point.isClickable();
      this.zoomLevel = point.getZoomLevel();
   }

   @Override public Object clone() throws CloneNotSupportedException {
      // Object.clone makes a shallow copy, so the clone shares the same BECategory instance.
      return super.clone();
   }

   public BECategory getCategory()
   {
      return category;
   }

   public String getDescription()
   {
      return description;
   }

   public int getId()
   {
      return id;
   }

   public String getIdentifier() {
      return identifier;
   }

   public int getLocation()
   {
      return locationId;
   }

   public String getLocationId()
   {
      // String form of the location id, which matches the key format of the node map in BEGraph.
      return String.valueOf(locationId);
   }

   public String getName()
   {
      return name;
   }

   public int getZoomLevel() { return zoomLevel; }

   public boolean isClickable()
   {
      return clickable;
   }

   public boolean isSearchable()
   {
      return searchable;
   }

   public boolean isVisible()
   {
      return visible;
   }

   public void setClickable(boolean clickable) {
      this.clickable = clickable;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setSearchable(boolean searchable) {
      this.searchable = searchable;
   }

   public void setVisible(boolean visible) { this.visible = visible; }

   public void setZoomLevel(int zoomLevel) {
      this.zoomLevel = zoomLevel;
   }
   @Override
   public String toString() {
      // Lowercases the stored name, which may be the translated one.
      return this.name.toLowerCase();
   }
}
