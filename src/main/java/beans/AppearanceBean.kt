/*
 * Gson-mapped holder whose one nullable field is read from the "signature_details" key.
 */
package beans

import com.google.gson.annotations.SerializedName as JsonField

data class AppearanceBean(
    @field:JsonField("signature_details") var signatureDetails: WalletServiceImpl? = null,
)
