package chat.session;

import promise.Promise;

/**
 * A file is sent as successive chunks, with its name given on each call.
 */
public interface FileUploader {

    /**
     * @param chunk the section of data from the file
     * @return the progress of the chunk uploaded.
     */
    public Promise<Float> uploadChunk(byte[] chunk, String fileName);
}
