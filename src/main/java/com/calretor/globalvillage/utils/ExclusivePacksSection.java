/*
 * Groups a nullable list of exclusive pack services under a nullable title as one item section.
 * getItems serves the ItemSection contract, and getSectionTitle returns the title.
 */
package com.calretor.globalvillage.utils;

import com.calretor.globalvillage.network.response.exclusivepacks.GVExclusivePacksResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import section.ItemSection;

/**
 * Section of exclusive pack services
 */
public final class ExclusivePacksSection implements ItemSection<GVExclusivePacksResponse.Service> {
   @Nullable
   public final List<GVExclusivePacksResponse.Service> items;
   @Nullable
   public final String sectionTitle;

   /**
    * Both references are stored as given without checks, so null stays null and the caller's list
    * is the one returned.
    */
   public ExclusivePacksSection(@Nullable List<GVExclusivePacksResponse.Service> items, @Nullable String sectionTitle) {
      this.items = items;
      this.sectionTitle = sectionTitle;
   }

   @Override
   @Nullable
   public List<GVExclusivePacksResponse.Service> getItems() {
      return this.items;
   }

   @Nullable
   public final String getSectionTitle() {
      return this.sectionTitle;
   }
}
