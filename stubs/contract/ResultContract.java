package contract;

/**
 * Stand-in for the RequestPermission contract under its readable name (same as c.c_2).
 **/
public class ResultContract extends c.c_2 {
    public ResultContract(int kind) {
        super(kind);
    }
}
