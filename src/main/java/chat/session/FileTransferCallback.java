/*
 * Is handed a FileUploader and receives FileTransferStatus updates; registered via
 * addFileTransferListener.
 */
package chat.session;

import com.salesforce.android.chat.core.model.FileTransferStatus;

public interface FileTransferCallback {
    public void setFileUploader(FileUploader uploader);
    public void onFileTransferStatus(FileTransferStatus status);

}
