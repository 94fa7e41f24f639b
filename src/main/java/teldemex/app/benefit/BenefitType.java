package teldemex.app.benefit;

/**
 * Decides which id field BenefitTicket equality and hashing use.
 */
public enum BenefitType { Benefit, CashBack }
