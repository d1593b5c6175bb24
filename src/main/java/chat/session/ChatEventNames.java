/*
 * Apart from PREFIX, every constant's value is PREFIX followed by the constant's own name; for
 * example, RESPONSE_ERROR holds "CHAT_RESPONSE_ERROR" and DATA_ERROR holds "CHAT_DATA_ERROR".
 * Because these are compile-time constants, code that reads them inlines the strings, so changing
 * a value requires recompiling that code. New constants that keep this pattern can still be
 * matched by the group prefixes noted below.
 */
package chat.session;

/**
 * Chat event names and the keys of the data sent with them.
 */
public class ChatEventNames {

    // Response events
    public static final String RESPONSE_AGENT_REQUEST_FILE_TRANSFER = "CHAT_RESPONSE_AGENT_REQUEST_FILE_TRANSFER";
    /**
     * Response names all begin with "CHAT_RESPONSE_", which separates them from "CHAT_USER_"
     * events even though PREFIX matches both.
     */
    public static final String RESPONSE_AGENT_CANCEL_FILE_TRANSFER = "CHAT_RESPONSE_AGENT_CANCEL_FILE_TRANSFER";
    public static final String RESPONSE_FILE_TRANSFER_COMPLETE = "CHAT_RESPONSE_FILE_TRANSFER_COMPLETE";
    public static final String RESPONSE_FILE_TRANSFER_FAILED = "CHAT_RESPONSE_FILE_TRANSFER_FAILED";
    public static final String RESPONSE_INITIALIZED_CLIENT = "CHAT_RESPONSE_INITIALIZED_CLIENT";
    public static final String RESPONSE_MESSAGE_SENT = "CHAT_RESPONSE_MESSAGE_SENT";
    public static final String RESPONSE_QUEUE_POSITION = "CHAT_RESPONSE_QUEUE_POSITION";
    public static final String RESPONSE_AGENT_JOINED = "CHAT_RESPONSE_AGENT_JOINED";
    /**
     * Chatbot joins and transfers have their own strings, so code that compares only against the
     * agent variants will not see them.
     */
    public static final String RESPONSE_CHATBOT_JOINED = "CHAT_RESPONSE_CHATBOT_JOINED";
    public static final String RESPONSE_AGENT_TRANSFERRED_AGENT = "CHAT_RESPONSE_AGENT_TRANSFERRED_AGENT";
    public static final String RESPONSE_CHATBOT_TRANSFERRED_AGENT = "CHAT_RESPONSE_CHATBOT_TRANSFERRED_AGENT";
    public static final String RESPONSE_AGENT_JOINED_CONFERENCE = "CHAT_RESPONSE_AGENT_JOINED_CONFERENCE";
    public static final String RESPONSE_AGENT_LEFT_CONFERENCE = "CHAT_RESPONSE_AGENT_LEFT_CONFERENCE";
    public static final String RESPONSE_MESSAGE_RECEIVED = "CHAT_RESPONSE_MESSAGE_RECEIVED";
    public static final String RESPONSE_AGENT_IS_TYPING = "CHAT_RESPONSE_AGENT_IS_TYPING";
    public static final String RESPONSE_AGENT_HAS_FINISHED_TYPING = "CHAT_RESPONSE_AGENT_HAS_FINISHED_TYPING";
    public static final String RESPONSE_SESSION_CREATED = "CHAT_RESPONSE_SESSION_CREATED";
    public static final String RESPONSE_LIFECYCLE_CHANGE = "CHAT_RESPONSE_LIFECYCLE_CHANGE";
    public static final String RESPONSE_SESSION_ENDED = "CHAT_RESPONSE_SESSION_ENDED";
    public static final String RESPONSE_ERROR = "CHAT_RESPONSE_ERROR";

    // Prefix shared by all names
    public static final String PREFIX = "CHAT_";

    // Data keys
    public static final String DATA_LIVE_AGENT_POD = "CHAT_DATA_LIVE_AGENT_POD";
    /**
     * Data keys begin with "CHAT_DATA_", so a startsWith check on that string separates them from
     * event names.
     */
    public static final String DATA_ORGANIZATION_ID = "CHAT_DATA_ORGANIZATION_ID";
    public static final String DATA_BUTTON_ID = "CHAT_DATA_BUTTON_ID";
    public static final String DATA_DEPLOYMENT_ID = "CHAT_DATA_DEPLOYMENT_ID";
    public static final String DATA_LIVE_AGENT_SESSION_ID = "CHAT_DATA_LIVE_AGENT_SESSION_ID";
    public static final String DATA_CURRENT_LIFECYCLE_STATE = "CHAT_DATA_CURRENT_LIFECYCLE_STATE";
    public static final String DATA_PREVIOUS_LIFECYCLE_STATE = "CHAT_DATA_PREVIOUS_LIFECYCLE_STATE";
    public static final String DATA_END_REASON = "CHAT_DATA_END_REASON";
    public static final String DATA_QUEUE_POSITION = "CHAT_DATA_QUEUE_POSITION";
    public static final String DATA_QUEUE_ESTIMATED_WAIT_TIME = "CHAT_DATA_QUEUE_ESTIMATED_WAIT_TIME";
    public static final String DATA_AGENT_NAME = "CHAT_DATA_AGENT_NAME";
    public static final String DATA_AGENT_ID = "CHAT_DATA_AGENT_ID";
    public static final String DATA_IS_CHATBOT = "CHAT_DATA_IS_CHATBOT";
    public static final String DATA_TIMESTAMP = "CHAT_DATA_TIMESTAMP";
    public static final String DATA_ERROR = "CHAT_DATA_ERROR";

    // File transfer data keys
    public static final String FILE_TRANSFER_STATUS = "CHAT_FILE_TRANSFER_STATUS";
    /**
     * File-transfer keys begin with "CHAT_FILE_TRANSFER_" and lack the "DATA_" segment, so a
     * "CHAT_DATA_" prefix check does not include them.
     */
    public static final String FILE_TRANSFER_TYPE = "CHAT_FILE_TRANSFER_TYPE";
    public static final String FILE_TRANSFER_BYTES = "CHAT_FILE_TRANSFER_BYTES";

    // User events
    public static final String USER_INITIALIZE_CLIENT = "CHAT_USER_INITIALIZE_CLIENT";
    public static final String USER_SEND_MESSAGE = "CHAT_USER_SEND_MESSAGE";
    /**
     * A suffix-only match would confuse this with RESPONSE_AGENT_IS_TYPING, since both values end
     * in "IS_TYPING"; compare whole values.
     */
    public static final String USER_IS_TYPING = "CHAT_USER_IS_TYPING";
    public static final String USER_HAS_FINISHED_TYPING = "CHAT_USER_HAS_FINISHED_TYPING";
    public static final String USER_END_SESSION = "CHAT_USER_END_SESSION";
    /**
     * Its value starts with "CHAT_USER_", not "CHAT_FILE_TRANSFER_", so the file-transfer key
     * prefix does not match it, and neither does it match the file-transfer response names.
     */
    public static final String USER_FILE_TRANSFER_UPLOAD_INITIATED = "CHAT_USER_FILE_TRANSFER_UPLOAD_INITIATED";

}
