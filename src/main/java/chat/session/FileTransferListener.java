/*
 * Four callbacks for rs event objects and status text, registered through
 * ChatSession.addTypingListener.
 */
package chat.session;

public interface FileTransferListener {
  public void onFileTransferRequest(rs.f_2 request);
  public void onFileData(rs.g_2 event);
  public void onAgentEvent(rs.b_2 event);
  public void onStatusText(String message);
}
