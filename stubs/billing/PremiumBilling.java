// Stand-in for the store's billing service. There is no store here: a purchase answers unpaid,
// and only a test's own call to answerPaidForTest makes it answer paid.
package billing;

public final class PremiumBilling {
    static boolean paid;

    public static void answerPaidForTest(boolean answer) {
        paid = answer;
    }

    public static boolean purchase(String product) {
        return paid;
    }
}
