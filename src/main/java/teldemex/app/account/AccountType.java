package teldemex.app.account;

/**
 * fromJson maps codes to these explicitly, so reordering does not change parsing.
 */
public enum AccountType { Unknown, Alipay, Credit }
