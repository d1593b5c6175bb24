/*
 * Holds one section of search results, made of a nullable list of result entries and a nullable
 * title. getItems meets the ItemSection contract.
 */
package com.calretor.globalvillage.utils;

import com.calretor.globalvillage.network.response.search.GVSearchResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import section.ItemSection;

/**
 * Class for Search Results
 */
public final class SearchResultsSection implements ItemSection<GVSearchResponse.SearchData> {
   @Nullable
   public final List<GVSearchResponse.SearchData> items;
   @Nullable
   public final String sectionTitle;

   /**
    * The list is stored by reference, so the section reflects any later change the caller makes to
    * it.
    */
   public SearchResultsSection(@Nullable List<GVSearchResponse.SearchData> items, @Nullable String sectionTitle) {
      this.items = items;
      this.sectionTitle = sectionTitle;
   }

   @Override
   @Nullable
   public List<GVSearchResponse.SearchData> getItems() {
      return this.items;
   }

   @Nullable
   public final String getSectionTitle() {
      return this.sectionTitle;
   }
}
