package contract;

/**
 * Has no members. DataManager makes one and discards it.
 */
public final class ContractHelper {
}
