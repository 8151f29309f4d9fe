package unnamed;

/**
 * Gives access to a message object and a result object together.
 */
public interface ResultWithMessage {
    public MessageInfo getMessage();

    public ResultInfo getResult();
}
