package hk.com.cydara.bigbigshop;

/**
 * Required by the data-binding build even though it has no members.
 */
@SuppressWarnings("unused") // Expected to exist.
public class DataBindingInfo {}
