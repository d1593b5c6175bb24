/*
 * Pairs a nullable list of products with a nullable title to form one item section. getItems
 * fulfils the ItemSection contract, and getSectionTitle returns the title.
 */
package com.calretor.globalvillage.utils;

import com.calretor.globalvillage.network.response.dorvalix.GVDorvaLixListResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import section.ItemSection;

/**
 * Class for Guest Services
 */
public final class DorvaLixSection implements ItemSection<GVDorvaLixListResponse.Products> {
   @Nullable
   public final List<GVDorvaLixListResponse.Products> items;
   @Nullable
   public final String sectionTitle;

   /**
    * Neither argument is checked or copied, so a null or later changes to the list show through
    * the getters.
    */
   public DorvaLixSection(@Nullable List<GVDorvaLixListResponse.Products> items, @Nullable String sectionTitle) {
      this.items = items;
      this.sectionTitle = sectionTitle;
   }

   @Override
   @Nullable
   public List<GVDorvaLixListResponse.Products> getItems() {
      return this.items;
   }

   @Nullable
   public final String getSectionTitle() {
      return this.sectionTitle;
   }
}
