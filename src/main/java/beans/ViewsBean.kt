/*
 * Gson-mapped holder mapping the "document_agreement" key to a nullable DocumentAgreementBean.
 */
package beans

import com.google.gson.annotations.SerializedName as JsonField

data class ViewsBean(
    @field:JsonField("document_agreement") var documentAgreement: DocumentAgreementBean? = null,
)
