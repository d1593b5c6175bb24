package com.calretor.globalvillage.model;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

@Metadata(
   mv = {1, 7, 1},
   k = 1,
   d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0006\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0011\n\u0002\u0010\u000b\n\u0002\bC\n\u0002\u0018\u0002\n\u0002\b'\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001:\u0006\u00b2\u0001\u00b3\u0001\u00b4\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R&\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\"\u0010\n\u001a\u0004\u0018\u00010\u000b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0010\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR \u0010\u0011\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R \u0010\u0017\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0014\"\u0004\b\u0019\u0010\u0016R&\u0010\u001a\u001a\n\u0012\u0004\u0012\u00020\u001b\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u0007\"\u0004\b\u001d\u0010\tR \u0010\u001e\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010\u0014\"\u0004\b \u0010\u0016R\u001e\u0010!\u001a\u00020\"8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010$\"\u0004\b%\u0010&R \u0010'\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010\u0014\"\u0004\b)\u0010\u0016R&\u0010*\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b+\u0010\u0007\"\u0004\b,\u0010\tR&\u0010-\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b.\u0010\u0007\"\u0004\b/\u0010\tR \u00100\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b1\u0010\u0014\"\u0004\b2\u0010\u0016R\u001e\u00103\u001a\u0002048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b5\u00106\"\u0004\b7\u00108R \u00109\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b:\u0010\u0014\"\u0004\b;\u0010\u0016R \u0010<\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b=\u0010\u0014\"\u0004\b>\u0010\u0016R&\u0010?\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b@\u0010\u0007\"\u0004\bA\u0010\tR&\u0010B\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bC\u0010\u0007\"\u0004\bD\u0010\tR&\u0010E\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bF\u0010\u0007\"\u0004\bG\u0010\tR\"\u0010H\u001a\u0004\u0018\u00010\"8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010L\u001a\u0004\bH\u0010I\"\u0004\bJ\u0010KR\u001e\u0010M\u001a\u0002048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bM\u00106\"\u0004\bN\u00108R\u001e\u0010O\u001a\u0002048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bO\u00106\"\u0004\bP\u00108R\"\u0010Q\u001a\u0004\u0018\u0001048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010U\u001a\u0004\bQ\u0010R\"\u0004\bS\u0010TR \u0010V\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bW\u0010\u0014\"\u0004\bX\u0010\u0016R \u0010Y\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bZ\u0010\u0014\"\u0004\b[\u0010\u0016R\"\u0010\\\u001a\u0004\u0018\u00010\"8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010L\u001a\u0004\b]\u0010I\"\u0004\b^\u0010KR \u0010_\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b`\u0010\u0014\"\u0004\ba\u0010\u0016R \u0010b\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bc\u0010\u0014\"\u0004\bd\u0010\u0016R \u0010e\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bf\u0010\u0014\"\u0004\bg\u0010\u0016R\"\u0010h\u001a\u0004\u0018\u00010\u000b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0010\u001a\u0004\bi\u0010\r\"\u0004\bj\u0010\u000fR \u0010k\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bl\u0010\u0014\"\u0004\bm\u0010\u0016R \u0010n\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bo\u0010\u0014\"\u0004\bp\u0010\u0016R \u0010q\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\br\u0010\u0014\"\u0004\bs\u0010\u0016R \u0010t\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bu\u0010\u0014\"\u0004\bv\u0010\u0016R&\u0010w\u001a\n\u0012\u0004\u0012\u00020x\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\by\u0010\u0007\"\u0004\bz\u0010\tR \u0010{\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b|\u0010\u0014\"\u0004\b}\u0010\u0016R!\u0010~\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000f\n\0\u001a\u0004\b\u007f\u0010\u0014\"\u0005\b\u0080\u0001\u0010\u0016R#\u0010\u0081\u0001\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u0082\u0001\u0010\u0014\"\u0005\b\u0083\u0001\u0010\u0016R#\u0010\u0084\u0001\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u0085\u0001\u0010\u0014\"\u0005\b\u0086\u0001\u0010\u0016R#\u0010\u0087\u0001\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u0088\u0001\u0010\u0014\"\u0005\b\u0089\u0001\u0010\u0016R)\u0010\u008a\u0001\u001a\n\u0012\u0004\u0012\u00020x\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u008b\u0001\u0010\u0007\"\u0005\b\u008c\u0001\u0010\tR%\u0010\u008d\u0001\u001a\u0004\u0018\u00010\"8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0002\u0010L\u001a\u0005\b\u008e\u0001\u0010I\"\u0005\b\u008f\u0001\u0010KR%\u0010\u0090\u0001\u001a\u0004\u0018\u00010\"8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0002\u0010L\u001a\u0005\b\u0091\u0001\u0010I\"\u0005\b\u0092\u0001\u0010KR)\u0010\u0093\u0001\u001a\n\u0012\u0004\u0012\u00020\u001b\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u0094\u0001\u0010\u0007\"\u0005\b\u0095\u0001\u0010\tR#\u0010\u0096\u0001\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u0097\u0001\u0010\u0014\"\u0005\b\u0098\u0001\u0010\u0016R#\u0010\u0099\u0001\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u009a\u0001\u0010\u0014\"\u0005\b\u009b\u0001\u0010\u0016R%\u0010\u009c\u0001\u001a\u0004\u0018\u00010\"8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0002\u0010L\u001a\u0005\b\u009d\u0001\u0010I\"\u0005\b\u009e\u0001\u0010KR&\u0010\u009f\u0001\u001a\u0005\u0018\u00010\u00a0\u00018\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\0\u001a\u0006\b\u00a1\u0001\u0010\u00a2\u0001\"\u0006\b\u00a3\u0001\u0010\u00a4\u0001R#\u0010\u00a5\u0001\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u00a6\u0001\u0010\u0014\"\u0005\b\u00a7\u0001\u0010\u0016R#\u0010\u00a8\u0001\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u00a9\u0001\u0010\u0014\"\u0005\b\u00aa\u0001\u0010\u0016R#\u0010\u00ab\u0001\u001a\u0004\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u00ac\u0001\u0010\u0014\"\u0005\b\u00ad\u0001\u0010\u0016R*\u0010\u00ae\u0001\u001a\u000b\u0012\u0005\u0012\u00030\u00af\u0001\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u00b0\u0001\u0010\u0007\"\u0005\b\u00b1\u0001\u0010\t\u00a8\u0006\u00b5\u0001",
   d2 = {"Lcom/calretor/globalvillage/model/GVAttractionData;", "Ljava/io/Serializable;", "()V", "addons", "", "Lcom/calretor/globalvillage/model/GVAttractionData$Addon;", "getAddons", "()Ljava/util/List;", "setAddons", "(Ljava/util/List;)V", "amount", "", "getAmount", "()Ljava/lang/Double;", "setAmount", "(Ljava/lang/Double;)V", "Ljava/lang/Double;", "bestDealIcon", "", "getBestDealIcon", "()Ljava/lang/String;", "setBestDealIcon", "(Ljava/lang/String;)V", "bestDealLabel", "getBestDealLabel", "setBestDealLabel", "blockedItems", "Lcom/calretor/globalvillage/model/GVBlockedItems;", "getBlockedItems", "setBlockedItems", "body", "getBody", "setBody", "count", "", "getCount", "()I", "setCount", "(I)V", "description", "getDescription", "setDescription", "exclusion", "getExclusion", "setExclusion", "exclusions", "getExclusions", "setExclusions", "fieldSlug", "getFieldSlug", "setFieldSlug", "hasPremiumProducts", "", "getHasPremiumProducts", "()Z", "setHasPremiumProducts", "(Z)V", "id", "getId", "setId", "image", "getImage", "setImage", "images", "getImages", "setImages", "inclusion", "getInclusion", "setInclusion", "inclusions", "getInclusions", "setInclusions", "isBestDeal", "()Ljava/lang/Integer;", "setBestDeal", "(Ljava/lang/Integer;)V", "Ljava/lang/Integer;", "isCheckBoxEnabled", "setCheckBoxEnabled", "isCustom", "setCustom", "isDetailEnabled", "()Ljava/lang/Boolean;", "setDetailEnabled", "(Ljava/lang/Boolean;)V", "Ljava/lang/Boolean;", "name", "getName", "setName", "nid", "getNid", "setNid", "offerAmount", "getOfferAmount", "setOfferAmount", "parentProductId", "getParentProductId", "setParentProductId", "pointTitle", "getPointTitle", "setPointTitle", "pointsPerPerson", "getPointsPerPerson", "setPointsPerPerson", "premiumAmount", "getPremiumAmount", "setPremiumAmount", "premiumCheckboxTitle", "getPremiumCheckboxTitle", "setPremiumCheckboxTitle", "premiumImage", "getPremiumImage", "setPremiumImage", "premiumPointTitle", "getPremiumPointTitle", "setPremiumPointTitle", "premiumProductTilePrice", "getPremiumProductTilePrice", "setPremiumProductTilePrice", "premiumProducts", "Lcom/calretor/globalvillage/model/GVAttractionData$Product;", "getPremiumProducts", "setPremiumProducts", "premium_points", "getPremium_points", "setPremium_points", "premium_product_title", "getPremium_product_title", "setPremium_product_title", "price", "getPrice", "setPrice", "priceLabelAfterSelection", "getPriceLabelAfterSelection", "setPriceLabelAfterSelection", "productId", "getProductId", "setProductId", "products", "getProducts", "setProducts", "quantity", "getQuantity", "setQuantity", "quantityMax", "getQuantityMax", "setQuantityMax", "restriction", "getRestriction", "setRestriction", "short_description", "getShort_description", "setShort_description", "showsDetails", "getShowsDetails", "setShowsDetails", "taxInclusive", "getTaxInclusive", "setTaxInclusive", "ticketTerms", "Lcom/calretor/globalvillage/model/GVAttractionData$TermsUrl;", "getTicketTerms", "()Lcom/calretor/globalvillage/model/GVAttractionData$TermsUrl;", "setTicketTerms", "(Lcom/calretor/globalvillage/model/GVAttractionData$TermsUrl;)V", "title", "getTitle", "setTitle", "upsellConfigId", "getUpsellConfigId", "setUpsellConfigId", "upsellSuggestionType", "getUpsellSuggestionType", "setUpsellSuggestionType", "whatsInclude", "Lcom/calretor/globalvillage/model/GVWhatsaInclude;", "getWhatsInclude", "setWhatsInclude", "Addon", "Product", "TermsUrl", "app_liveReleaseRelease"},
   xi = 48
)
public final class GVAttractionData implements Serializable {
   @Json(
      name = "nid"
   )
   @Nullable
   private String nid;
   @Json(
      name = "field_slug"
   )
   @Nullable
   private String fieldSlug;
   @Json(
      name = "id"
   )
   @Nullable
   private String id;
   @Json(
      name = "title"
   )
   @Nullable
   private String title;
   @Json(
      name = "taxInclusive"
   )
   @Nullable
   private Integer taxInclusive;
   @Json(
      name = "is_detail_enabled"
   )
   @Nullable
   private Boolean isDetailEnabled;
   @Json(
      name = "products"
   )
   @Nullable
   private List<Product> products;
   @Json(
      name = "images"
   )
   @Nullable
   private List<String> images;
   @Json(
      name = "exclusion"
   )
   @Nullable
   private List<String> exclusion;
   @Json(
      name = "price"
   )
   @Nullable
   private String price;
   @Json(
      name = "best_deal_label"
   )
   @Nullable
   private String bestDealLabel;
   @Json(
      name = "premium_products"
   )
   @Nullable
   private List<Product> premiumProducts;
   @Json(
      name = "amount"
   )
   @Nullable
   private Double amount;
   @Json(
      name = "premium_product_tile_price"
   )
   @Nullable
   private String premiumProductTilePrice;
   @Json(
      name = "short_description"
   )
   @Nullable
   private String short_description;
   @Json(
      name = "shows_details"
   )
   @Nullable
   private String showsDetails;
   @Json(
      name = "restriction"
   )
   @Nullable
   private List<GVBlockedItems> restriction;
   @Json(
      name = "best_deal_icon"
   )
   @Nullable
   private String bestDealIcon;
   @Json(
      name = "count"
   )
   private int count;
   @Json(
      name = "ticketTerms"
   )
   @Nullable
   private TermsUrl ticketTerms;
   @Json(
      name = "body"
   )
   @Nullable
   private String body;
   @Json(
      name = "upsell_suggestion_type"
   )
   @Nullable
   private String upsellSuggestionType;
   @Json(
      name = "name"
   )
   @Nullable
   private String name;
   @Json(
      name = "has_premium_products"
   )
   private boolean hasPremiumProducts;
   @Json(
      name = "isCustom"
   )
   private boolean isCustom;
   @Json(
      name = "points_per_person"
   )
   @Nullable
   private String pointsPerPerson;
   @Json(
      name = "description"
   )
   @Nullable
   private String description;
   @Json(
      name = "save_amount"
   )
   @Nullable
   private Integer offerAmount;
   @Json(
      name = "quantity"
   )
   @Nullable
   private Integer quantity;
   @Json(
      name = "quantityMax"
   )
   @Nullable
   private Integer quantityMax;
   @Json(
      name = "is_best_deal"
   )
   @Nullable
   private Integer isBestDeal = 0;
   @Json(
      name = "image"
   )
   @Nullable
   private String image;
   @Json(
      name = "parent_product_id"
   )
   @Nullable
   private String parentProductId;
   @Json(
      name = "isCheckBoxEnabled"
   )
   private boolean isCheckBoxEnabled;
   @Json(
      name = "inclusions"
   )
   @Nullable
   private List<String> inclusions;
   @Json(
      name = "inclusion"
   )
   @Nullable
   private List<String> inclusion;
   @Json(
      name = "pricelabel_after_selection"
   )
   @Nullable
   private String priceLabelAfterSelection;
   @Json(
      name = "premium_points"
   )
   @Nullable
   private String premium_points;
   @Json(
      name = "upsell_config_id"
   )
   @Nullable
   private String upsellConfigId;
   @Json(
      name = "premium_product_title"
   )
   @Nullable
   private String premium_product_title;
   @Json(
      name = "blockedItems"
   )
   @Nullable
   private List<GVBlockedItems> blockedItems;
   @Json(
      name = "productId"
   )
   @Nullable
   private String productId;
   @Json(
      name = "exclusions"
   )
   @Nullable
   private List<String> exclusions;
   @Json(
      name = "premium_checkbox_title"
   )
   @Nullable
   private String premiumCheckboxTitle;
   @Json(
      name = "icon_title_data"
   )
   @Nullable
   private List<GVWhatsaInclude> whatsInclude;
   @Json(
      name = "point_title"
   )
   @Nullable
   private String pointTitle;
   @Json(
      name = "premium_amount"
   )
   @Nullable
   private Double premiumAmount;
   @Json(
      name = "premium_image"
   )
   @Nullable
   private String premiumImage;
   @Json(
      name = "addons"
   )
   @Nullable
   private List<Addon> addons;
   @Json(
      name = "premium_point_title"
   )
   @Nullable
   private String premiumPointTitle;

   @Nullable
   public final String getNid() {
      return this.nid;
   }

   public final void setNid(@Nullable String nid) {
      this.nid = nid;
   }

   @Nullable
   public final String getFieldSlug() {
      return this.fieldSlug;
   }

   public final void setFieldSlug(@Nullable String fieldSlug) {
      this.fieldSlug = fieldSlug;
   }

   @Nullable
   public final String getId() {
      return this.id;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   @Nullable
   public final Integer getTaxInclusive() {
      return this.taxInclusive;
   }

   public final void setTaxInclusive(@Nullable Integer taxInclusive) {
      this.taxInclusive = taxInclusive;
   }

   @Nullable
   public final Boolean isDetailEnabled() {
      return this.isDetailEnabled;
   }

   public final void setDetailEnabled(@Nullable Boolean isDetailEnabled) {
      this.isDetailEnabled = isDetailEnabled;
   }

   @Nullable
   public final List<Product> getProducts() {
      return this.products;
   }

   public final void setProducts(@Nullable List<Product> products) {
      this.products = products;
   }

   @Nullable
   public final List<String> getImages() {
      return this.images;
   }

   public final void setImages(@Nullable List<String> images) {
      this.images = images;
   }

   @Nullable
   public final List<String> getExclusion() {
      return this.exclusion;
   }

   public final void setExclusion(@Nullable List<String> exclusion) {
      this.exclusion = exclusion;
   }

   @Nullable
   public final String getPrice() {
      return this.price;
   }

   public final void setPrice(@Nullable String price) {
      this.price = price;
   }

   @Nullable
   public final String getBestDealLabel() {
      return this.bestDealLabel;
   }

   public final void setBestDealLabel(@Nullable String bestDealLabel) {
      this.bestDealLabel = bestDealLabel;
   }

   @Nullable
   public final List<Product> getPremiumProducts() {
      return this.premiumProducts;
   }

   public final void setPremiumProducts(@Nullable List<Product> premiumProducts) {
      this.premiumProducts = premiumProducts;
   }

   @Nullable
   public final Double getAmount() {
      return this.amount;
   }

   public final void setAmount(@Nullable Double amount) {
      this.amount = amount;
   }

   @Nullable
   public final String getPremiumProductTilePrice() {
      return this.premiumProductTilePrice;
   }

   public final void setPremiumProductTilePrice(@Nullable String premiumProductTilePrice) {
      this.premiumProductTilePrice = premiumProductTilePrice;
   }

   @Nullable
   public final String getShort_description() {
      return this.short_description;
   }

   public final void setShort_description(@Nullable String short_description) {
      this.short_description = short_description;
   }

   @Nullable
   public final String getShowsDetails() {
      return this.showsDetails;
   }

   public final void setShowsDetails(@Nullable String showsDetails) {
      this.showsDetails = showsDetails;
   }

   @Nullable
   public final List<GVBlockedItems> getRestriction() {
      return this.restriction;
   }

   public final void setRestriction(@Nullable List<GVBlockedItems> restriction) {
      this.restriction = restriction;
   }

   @Nullable
   public final String getBestDealIcon() {
      return this.bestDealIcon;
   }

   public final void setBestDealIcon(@Nullable String bestDealIcon) {
      this.bestDealIcon = bestDealIcon;
   }

   public final int getCount() {
      return this.count;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   @Nullable
   public final TermsUrl getTicketTerms() {
      return this.ticketTerms;
   }

   public final void setTicketTerms(@Nullable TermsUrl ticketTerms) {
      this.ticketTerms = ticketTerms;
   }

   @Nullable
   public final String getBody() {
      return this.body;
   }

   public final void setBody(@Nullable String body) {
      this.body = body;
   }

   @Nullable
   public final String getUpsellSuggestionType() {
      return this.upsellSuggestionType;
   }

   public final void setUpsellSuggestionType(@Nullable String upsellSuggestionType) {
      this.upsellSuggestionType = upsellSuggestionType;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   public final void setName(@Nullable String name) {
      this.name = name;
   }

   public final boolean getHasPremiumProducts() {
      return this.hasPremiumProducts;
   }

   public final void setHasPremiumProducts(boolean hasPremiumProducts) {
      this.hasPremiumProducts = hasPremiumProducts;
   }

   public final boolean isCustom() {
      return this.isCustom;
   }

   public final void setCustom(boolean isCustom) {
      this.isCustom = isCustom;
   }

   @Nullable
   public final String getPointsPerPerson() {
      return this.pointsPerPerson;
   }

   public final void setPointsPerPerson(@Nullable String pointsPerPerson) {
      this.pointsPerPerson = pointsPerPerson;
   }

   @Nullable
   public final String getDescription() {
      return this.description;
   }

   public final void setDescription(@Nullable String description) {
      this.description = description;
   }

   @Nullable
   public final Integer getOfferAmount() {
      return this.offerAmount;
   }

   public final void setOfferAmount(@Nullable Integer offerAmount) {
      this.offerAmount = offerAmount;
   }

   @Nullable
   public final Integer getQuantity() {
      return this.quantity;
   }

   public final void setQuantity(@Nullable Integer quantity) {
      this.quantity = quantity;
   }

   @Nullable
   public final Integer getQuantityMax() {
      return this.quantityMax;
   }

   public final void setQuantityMax(@Nullable Integer quantityMax) {
      this.quantityMax = quantityMax;
   }

   @Nullable
   public final Integer isBestDeal() {
      return this.isBestDeal;
   }

   public final void setBestDeal(@Nullable Integer isBestDeal) {
      this.isBestDeal = isBestDeal;
   }

   @Nullable
   public final String getImage() {
      return this.image;
   }

   public final void setImage(@Nullable String image) {
      this.image = image;
   }

   @Nullable
   public final String getParentProductId() {
      return this.parentProductId;
   }

   public final void setParentProductId(@Nullable String parentProductId) {
      this.parentProductId = parentProductId;
   }

   public final boolean isCheckBoxEnabled() {
      return this.isCheckBoxEnabled;
   }

   public final void setCheckBoxEnabled(boolean isCheckBoxEnabled) {
      this.isCheckBoxEnabled = isCheckBoxEnabled;
   }

   @Nullable
   public final List<String> getInclusions() {
      return this.inclusions;
   }

   public final void setInclusions(@Nullable List<String> inclusions) {
      this.inclusions = inclusions;
   }

   @Nullable
   public final List<String> getInclusion() {
      return this.inclusion;
   }

   public final void setInclusion(@Nullable List<String> inclusion) {
      this.inclusion = inclusion;
   }

   @Nullable
   public final String getPriceLabelAfterSelection() {
      return this.priceLabelAfterSelection;
   }

   public final void setPriceLabelAfterSelection(@Nullable String priceLabelAfterSelection) {
      this.priceLabelAfterSelection = priceLabelAfterSelection;
   }

   @Nullable
   public final String getPremium_points() {
      return this.premium_points;
   }

   public final void setPremium_points(@Nullable String premium_points) {
      this.premium_points = premium_points;
   }

   @Nullable
   public final String getUpsellConfigId() {
      return this.upsellConfigId;
   }

   public final void setUpsellConfigId(@Nullable String upsellConfigId) {
      this.upsellConfigId = upsellConfigId;
   }

   @Nullable
   public final String getPremium_product_title() {
      return this.premium_product_title;
   }

   public final void setPremium_product_title(@Nullable String premium_product_title) {
      this.premium_product_title = premium_product_title;
   }

   @Nullable
   public final List<GVBlockedItems> getBlockedItems() {
      return this.blockedItems;
   }

   public final void setBlockedItems(@Nullable List<GVBlockedItems> blockedItems) {
      this.blockedItems = blockedItems;
   }

   @Nullable
   public final String getProductId() {
      return this.productId;
   }

   public final void setProductId(@Nullable String productId) {
      this.productId = productId;
   }

   @Nullable
   public final List<String> getExclusions() {
      return this.exclusions;
   }

   public final void setExclusions(@Nullable List<String> exclusions) {
      this.exclusions = exclusions;
   }

   @Nullable
   public final String getPremiumCheckboxTitle() {
      return this.premiumCheckboxTitle;
   }

   public final void setPremiumCheckboxTitle(@Nullable String premiumCheckboxTitle) {
      this.premiumCheckboxTitle = premiumCheckboxTitle;
   }

   @Nullable
   public final List<GVWhatsaInclude> getWhatsInclude() {
      return this.whatsInclude;
   }

   public final void setWhatsInclude(@Nullable List<GVWhatsaInclude> whatsInclude) {
      this.whatsInclude = whatsInclude;
   }

   @Nullable
   public final String getPointTitle() {
      return this.pointTitle;
   }

   public final void setPointTitle(@Nullable String pointTitle) {
      this.pointTitle = pointTitle;
   }

   @Nullable
   public final Double getPremiumAmount() {
      return this.premiumAmount;
   }

   public final void setPremiumAmount(@Nullable Double premiumAmount) {
      this.premiumAmount = premiumAmount;
   }

   @Nullable
   public final String getPremiumImage() {
      return this.premiumImage;
   }

   public final void setPremiumImage(@Nullable String premiumImage) {
      this.premiumImage = premiumImage;
   }

   @Nullable
   public final List<Addon> getAddons() {
      return this.addons;
   }

   public final void setAddons(@Nullable List<Addon> addons) {
      this.addons = addons;
   }

   @Nullable
   public final String getPremiumPointTitle() {
      return this.premiumPointTitle;
   }

   public final void setPremiumPointTitle(@Nullable String premiumPointTitle) {
      this.premiumPointTitle = premiumPointTitle;
   }

   @Metadata(
      mv = {1, 7, 1},
      k = 1,
      d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u001e\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R \u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR \u0010\t\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\"\u0010\u000f\u001a\u0004\u0018\u00010\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0015\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R \u0010\u0016\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0006\"\u0004\b\u0018\u0010\bR\"\u0010\u0019\u001a\u0004\u0018\u00010\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0015\u001a\u0004\b\u001a\u0010\u0012\"\u0004\b\u001b\u0010\u0014R \u0010\u001c\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u0006\"\u0004\b\u001e\u0010\bR \u0010\u001f\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010\u0006\"\u0004\b!\u0010\bR \u0010\"\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010\u0006\"\u0004\b$\u0010\bR\"\u0010%\u001a\u0004\u0018\u00010\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0015\u001a\u0004\b&\u0010\u0012\"\u0004\b'\u0010\u0014R \u0010(\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010\f\"\u0004\b*\u0010\u000eR \u0010+\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b,\u0010\f\"\u0004\b-\u0010\u000e\u00a8\u0006.",
      d2 = {"Lcom/calretor/globalvillage/model/GVAttractionData$Product;", "Ljava/io/Serializable;", "()V", "amount", "", "getAmount", "()Ljava/lang/String;", "setAmount", "(Ljava/lang/String;)V", "category", "", "getCategory", "()Ljava/lang/Object;", "setCategory", "(Ljava/lang/Object;)V", "count", "", "getCount", "()Ljava/lang/Integer;", "setCount", "(Ljava/lang/Integer;)V", "Ljava/lang/Integer;", "fieldSlug", "getFieldSlug", "setFieldSlug", "maxQuantity", "getMaxQuantity", "setMaxQuantity", "name", "getName", "setName", "parentId", "getParentId", "setParentId", "productId", "getProductId", "setProductId", "quantityAnalytics", "getQuantityAnalytics", "setQuantityAnalytics", "subCategory", "getSubCategory", "setSubCategory", "title", "getTitle", "setTitle", "app_liveReleaseRelease"},
      xi = 48
   )
   public static final class Product implements Serializable {
      @Json(
         name = "field_slug"
      )
      @Nullable
      private String fieldSlug;
      @Json(
         name = "productId"
      )
      @Nullable
      private String productId;
      @Json(
         name = "parentId"
      )
      @Nullable
      private String parentId;
      @Json(
         name = "count"
      )
      @Nullable
      private Integer count;
      @Json(
         name = "quantityAnalytics"
      )
      @Nullable
      private Integer quantityAnalytics;
      @Json(
         name = "amount"
      )
      @Nullable
      private String amount;
      @Json(
         name = "subCategory"
      )
      @Nullable
      private Object subCategory;
      @Json(
         name = "category"
      )
      @Nullable
      private Object category;
      @Json(
         name = "name"
      )
      @Nullable
      private String name;
      @Json(
         name = "title"
      )
      @Nullable
      private Object title;
      @Json(
         name = "maxQuantity"
      )
      @Nullable
      private Integer maxQuantity;

      @Nullable
      public final String getFieldSlug() {
         return this.fieldSlug;
      }

      public final void setFieldSlug(@Nullable String fieldSlug) {
         this.fieldSlug = fieldSlug;
      }

      @Nullable
      public final String getProductId() {
         return this.productId;
      }

      public final void setProductId(@Nullable String productId) {
         this.productId = productId;
      }

      @Nullable
      public final String getParentId() {
         return this.parentId;
      }

      public final void setParentId(@Nullable String parentId) {
         this.parentId = parentId;
      }

      @Nullable
      public final Integer getCount() {
         return this.count;
      }

      public final void setCount(@Nullable Integer count) {
         this.count = count;
      }

      @Nullable
      public final Integer getQuantityAnalytics() {
         return this.quantityAnalytics;
      }

      public final void setQuantityAnalytics(@Nullable Integer quantityAnalytics) {
         this.quantityAnalytics = quantityAnalytics;
      }

      @Nullable
      public final String getAmount() {
         return this.amount;
      }

      public final void setAmount(@Nullable String amount) {
         this.amount = amount;
      }

      @Nullable
      public final Object getSubCategory() {
         return this.subCategory;
      }

      public final void setSubCategory(@Nullable Object subCategory) {
         this.subCategory = subCategory;
      }

      @Nullable
      public final Object getCategory() {
         return this.category;
      }

      public final void setCategory(@Nullable Object category) {
         this.category = category;
      }

      @Nullable
      public final String getName() {
         return this.name;
      }

      public final void setName(@Nullable String name) {
         this.name = name;
      }

      @Nullable
      public final Object getTitle() {
         return this.title;
      }

      public final void setTitle(@Nullable Object title) {
         this.title = title;
      }

      @Nullable
      public final Integer getMaxQuantity() {
         return this.maxQuantity;
      }

      public final void setMaxQuantity(@Nullable Integer maxQuantity) {
         this.maxQuantity = maxQuantity;
      }
   }

   @Metadata(
      mv = {1, 7, 1},
      k = 1,
      d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\b\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R \u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR \u0010\t\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\b\u00a8\u0006\f",
      d2 = {"Lcom/calretor/globalvillage/model/GVAttractionData$TermsUrl;", "Ljava/io/Serializable;", "()V", "label", "", "getLabel", "()Ljava/lang/String;", "setLabel", "(Ljava/lang/String;)V", "uri", "getUri", "setUri", "app_liveReleaseRelease"},
      xi = 48
   )
   public static final class TermsUrl implements Serializable {
      @Json(
         name = "label"
      )
      @Nullable
      private String label;
      @Json(
         name = "uri"
      )
      @Nullable
      private String uri;

      @Nullable
      public final String getLabel() {
         return this.label;
      }

      public final void setLabel(@Nullable String label) {
         this.label = label;
      }

      @Nullable
      public final String getUri() {
         return this.uri;
      }

      public final void setUri(@Nullable String uri) {
         this.uri = uri;
      }
   }

   @Metadata(
      mv = {1, 7, 1},
      k = 1,
      d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u000b\n\u0002\u0010\u000b\n\u0002\b\t\n\u0002\u0010 \n\u0002\b\u001f\n\u0002\u0018\u0002\n\u0002\b\u0012\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R \u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR \u0010\t\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR \u0010\u000f\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0006\"\u0004\b\u0011\u0010\bR \u0010\u0012\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\f\"\u0004\b\u0014\u0010\u000eR\"\u0010\u0015\u001a\u0004\u0018\u00010\u00168\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010\u001b\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR \u0010\u001c\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\f\"\u0004\b\u001e\u0010\u000eR&\u0010\u001f\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010 8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\"\"\u0004\b#\u0010$R\"\u0010%\u001a\u0004\u0018\u00010\u00168\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010\u001b\u001a\u0004\b%\u0010\u0018\"\u0004\b&\u0010\u001aR \u0010'\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010\f\"\u0004\b)\u0010\u000eR \u0010*\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b+\u0010\u0006\"\u0004\b,\u0010\bR \u0010-\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b.\u0010\u0006\"\u0004\b/\u0010\bR \u00100\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b1\u0010\u0006\"\u0004\b2\u0010\bR \u00103\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b4\u0010\u0006\"\u0004\b5\u0010\bR \u00106\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b7\u0010\u0006\"\u0004\b8\u0010\bR \u00109\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b:\u0010\u0006\"\u0004\b;\u0010\bR \u0010<\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b=\u0010\u0006\"\u0004\b>\u0010\bR&\u0010?\u001a\n\u0012\u0004\u0012\u00020@\u0018\u00010 8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bA\u0010\"\"\u0004\bB\u0010$R \u0010C\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bD\u0010\f\"\u0004\bE\u0010\u000eR \u0010F\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bG\u0010\u0006\"\u0004\bH\u0010\bR \u0010I\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bJ\u0010\u0006\"\u0004\bK\u0010\bR \u0010L\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bM\u0010\f\"\u0004\bN\u0010\u000eR \u0010O\u001a\u0004\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bP\u0010\u0006\"\u0004\bQ\u0010\b\u00a8\u0006R",
      d2 = {"Lcom/calretor/globalvillage/model/GVAttractionData$Addon;", "Ljava/io/Serializable;", "()V", "addons", "", "getAddons", "()Ljava/lang/Object;", "setAddons", "(Ljava/lang/Object;)V", "amount", "", "getAmount", "()Ljava/lang/String;", "setAmount", "(Ljava/lang/String;)V", "body", "getBody", "setBody", "fieldSlug", "getFieldSlug", "setFieldSlug", "hasPremiumProducts", "", "getHasPremiumProducts", "()Ljava/lang/Boolean;", "setHasPremiumProducts", "(Ljava/lang/Boolean;)V", "Ljava/lang/Boolean;", "id", "getId", "setId", "images", "", "getImages", "()Ljava/util/List;", "setImages", "(Ljava/util/List;)V", "isDetailEnabled", "setDetailEnabled", "name", "getName", "setName", "pointsPerPerson", "getPointsPerPerson", "setPointsPerPerson", "premiumAmount", "getPremiumAmount", "setPremiumAmount", "premiumImage", "getPremiumImage", "setPremiumImage", "premiumPoints", "getPremiumPoints", "setPremiumPoints", "premiumProductTitle", "getPremiumProductTitle", "setPremiumProductTitle", "premiumProducts", "getPremiumProducts", "setPremiumProducts", "pricelabelAfterSelection", "getPricelabelAfterSelection", "setPricelabelAfterSelection", "products", "Lcom/calretor/globalvillage/model/GVAttractionData$Product;", "getProducts", "setProducts", "quantityMax", "getQuantityMax", "setQuantityMax", "saveAmount", "getSaveAmount", "setSaveAmount", "showsDetails", "getShowsDetails", "setShowsDetails", "taxInclusive", "getTaxInclusive", "setTaxInclusive", "taxPercentage", "getTaxPercentage", "setTaxPercentage", "app_liveReleaseRelease"},
      xi = 48
   )
   public static final class Addon implements Serializable {
      @Json(
         name = "field_slug"
      )
      @Nullable
      private String fieldSlug;
      @Json(
         name = "has_premium_products"
      )
      @Nullable
      private Boolean hasPremiumProducts;
      @Json(
         name = "id"
      )
      @Nullable
      private String id;
      @Json(
         name = "images"
      )
      @Nullable
      private List<String> images;
      @Json(
         name = "is_detail_enabled"
      )
      @Nullable
      private Boolean isDetailEnabled;
      @Json(
         name = "products"
      )
      @Nullable
      private List<Product> products;
      @Json(
         name = "premium_product_title"
      )
      @Nullable
      private Object premiumProductTitle;
      @Json(
         name = "amount"
      )
      @Nullable
      private String amount;
      @Json(
         name = "tax_percentage"
      )
      @Nullable
      private Object taxPercentage;
      @Json(
         name = "shows_details"
      )
      @Nullable
      private Object showsDetails;
      @Json(
         name = "name"
      )
      @Nullable
      private String name;
      @Json(
         name = "addons"
      )
      @Nullable
      private Object addons;
      @Json(
         name = "save_amount"
      )
      @Nullable
      private Object saveAmount;
      @Json(
         name = "points_per_person"
      )
      @Nullable
      private Object pointsPerPerson;
      @Json(
         name = "pricelabel_after_selection"
      )
      @Nullable
      private Object pricelabelAfterSelection;
      @Json(
         name = "tax_inclusive"
      )
      @Nullable
      private String taxInclusive;
      @Json(
         name = "premium_points"
      )
      @Nullable
      private Object premiumPoints;
      @Json(
         name = "quantityMax"
      )
      @Nullable
      private String quantityMax;
      @Json(
         name = "premium_amount"
      )
      @Nullable
      private Object premiumAmount;
      @Json(
         name = "premium_products"
      )
      @Nullable
      private Object premiumProducts;
      @Json(
         name = "body"
      )
      @Nullable
      private Object body;
      @Json(
         name = "premium_image"
      )
      @Nullable
      private Object premiumImage;

      @Nullable
      public final String getFieldSlug() {
         return this.fieldSlug;
      }

      public final void setFieldSlug(@Nullable String fieldSlug) {
         this.fieldSlug = fieldSlug;
      }

      @Nullable
      public final Boolean getHasPremiumProducts() {
         return this.hasPremiumProducts;
      }

      public final void setHasPremiumProducts(@Nullable Boolean hasPremiumProducts) {
         this.hasPremiumProducts = hasPremiumProducts;
      }

      @Nullable
      public final String getId() {
         return this.id;
      }

      public final void setId(@Nullable String id) {
         this.id = id;
      }

      @Nullable
      public final List<String> getImages() {
         return this.images;
      }

      public final void setImages(@Nullable List<String> images) {
         this.images = images;
      }

      @Nullable
      public final Boolean isDetailEnabled() {
         return this.isDetailEnabled;
      }

      public final void setDetailEnabled(@Nullable Boolean isDetailEnabled) {
         this.isDetailEnabled = isDetailEnabled;
      }

      @Nullable
      public final List<Product> getProducts() {
         return this.products;
      }

      public final void setProducts(@Nullable List<Product> products) {
         this.products = products;
      }

      @Nullable
      public final Object getPremiumProductTitle() {
         return this.premiumProductTitle;
      }

      public final void setPremiumProductTitle(@Nullable Object premiumProductTitle) {
         this.premiumProductTitle = premiumProductTitle;
      }

      @Nullable
      public final String getAmount() {
         return this.amount;
      }

      public final void setAmount(@Nullable String amount) {
         this.amount = amount;
      }

      @Nullable
      public final Object getTaxPercentage() {
         return this.taxPercentage;
      }

      public final void setTaxPercentage(@Nullable Object taxPercentage) {
         this.taxPercentage = taxPercentage;
      }

      @Nullable
      public final Object getShowsDetails() {
         return this.showsDetails;
      }

      public final void setShowsDetails(@Nullable Object showsDetails) {
         this.showsDetails = showsDetails;
      }

      @Nullable
      public final String getName() {
         return this.name;
      }

      public final void setName(@Nullable String name) {
         this.name = name;
      }

      @Nullable
      public final Object getAddons() {
         return this.addons;
      }

      public final void setAddons(@Nullable Object addons) {
         this.addons = addons;
      }

      @Nullable
      public final Object getSaveAmount() {
         return this.saveAmount;
      }

      public final void setSaveAmount(@Nullable Object saveAmount) {
         this.saveAmount = saveAmount;
      }

      @Nullable
      public final Object getPointsPerPerson() {
         return this.pointsPerPerson;
      }

      public final void setPointsPerPerson(@Nullable Object pointsPerPerson) {
         this.pointsPerPerson = pointsPerPerson;
      }

      @Nullable
      public final Object getPricelabelAfterSelection() {
         return this.pricelabelAfterSelection;
      }

      public final void setPricelabelAfterSelection(@Nullable Object pricelabelAfterSelection) {
         this.pricelabelAfterSelection = pricelabelAfterSelection;
      }

      @Nullable
      public final String getTaxInclusive() {
         return this.taxInclusive;
      }

      public final void setTaxInclusive(@Nullable String taxInclusive) {
         this.taxInclusive = taxInclusive;
      }

      @Nullable
      public final Object getPremiumPoints() {
         return this.premiumPoints;
      }

      public final void setPremiumPoints(@Nullable Object premiumPoints) {
         this.premiumPoints = premiumPoints;
      }

      @Nullable
      public final String getQuantityMax() {
         return this.quantityMax;
      }

      public final void setQuantityMax(@Nullable String quantityMax) {
         this.quantityMax = quantityMax;
      }

      @Nullable
      public final Object getPremiumAmount() {
         return this.premiumAmount;
      }

      public final void setPremiumAmount(@Nullable Object premiumAmount) {
         this.premiumAmount = premiumAmount;
      }

      @Nullable
      public final Object getPremiumProducts() {
         return this.premiumProducts;
      }

      public final void setPremiumProducts(@Nullable Object premiumProducts) {
         this.premiumProducts = premiumProducts;
      }

      @Nullable
      public final Object getBody() {
         return this.body;
      }

      public final void setBody(@Nullable Object body) {
         this.body = body;
      }

      @Nullable
      public final Object getPremiumImage() {
         return this.premiumImage;
      }

      public final void setPremiumImage(@Nullable Object premiumImage) {
         this.premiumImage = premiumImage;
      }
   }
}
