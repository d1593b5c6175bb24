package beans

/**
 * The "document_agreement" object of a signing request's views, as ViewsBean reads it.
 */
class DocumentAgreementBean
