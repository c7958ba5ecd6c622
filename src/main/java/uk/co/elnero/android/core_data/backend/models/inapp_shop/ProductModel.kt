/*
 * Gson model of a shop product; "one_off_price" fills price, "max_quantity", "image_url" and
 * "tech_spec" map to camel-case fields, and description, imageUrl and techSpec may be null.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

import com.google.gson.annotations.SerializedName

data class ProductModel(
  val id: Int,
  val name: String,
  val sku: String,
  val identifier: String,
  val description: String?,
  @SerializedName("one_off_price") val price: Double,
  @SerializedName("max_quantity") val maxQuantity: Int,
  @SerializedName("image_url") val imageUrl: String?,
  @SerializedName("tech_spec") val techSpec: String?
)
