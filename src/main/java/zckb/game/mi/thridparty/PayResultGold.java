/*
 * Adds to PayResult a required check of whether there is enough gold to buy.
 */
package zckb.game.mi.thridparty;

public abstract class PayResultGold extends PayResult {

    /**
     * 金币是否足够购买
     * 
     * @return true:金币足够,否则返回false
     */
    public abstract boolean hasEnoughGold();
}
