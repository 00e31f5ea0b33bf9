/* Stands in for the host GUI's flippable panel: cards in a CardLayout, one shown at a time. */
package com.ur.swing.flippable;

import com.ur.swing.CardPanel;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public class FlippablePanel extends JPanel {
    private final CardLayout layout = new CardLayout();
    private final Map<Class<?>, CardPanel> cards = new HashMap<Class<?>, CardPanel>();
    private CardPanel activeCard;

    public FlippablePanel() {
        setLayout(layout);
    }

    public void addCardPanel(CardPanel card) {
        cards.put(card.getClass(), card);
        add(card, card.getClass().getName());
        if (activeCard == null) {
            activeCard = card;
        }
    }

    /** Shows the card of the given class and enters it. */
    public void switchTo(Class<?> cardClass, Object obj) {
        activeCard = cards.get(cardClass);
        layout.show(this, cardClass.getName());
        activeCard.enter(obj);
    }

    public void enterActiveChild(Object obj) {
        activeCard.enter(obj);
    }

    public void exitActiveChild() {
        activeCard.exit();
    }

    /** Called by the bundle; this stand-in has no use for the parent. */
    public void setCardParent(Component cardParent) {
    }
}
