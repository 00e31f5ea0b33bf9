/* Stands in for the host GUI's tabbed panel of cards. */
package com.ur.swing.flippable;

import com.ur.swing.CardPanel;

import java.awt.Component;

import javax.swing.JTabbedPane;

public class FlippableTabbedPanel extends JTabbedPane {
    public void addCardPanel(CardPanel card, String title) {
        addTab(title, card);
    }

    /** Selects the tab of the given card class and enters it. */
    public void switchTo(Class<?> cardClass, Object obj) {
        for (Component card : getComponents()) {
            if (card.getClass() == cardClass) {
                setSelectedComponent(card);
                ((CardPanel) card).enter(obj);
            }
        }
    }

    public void exitActiveChild() {
        ((CardPanel) getSelectedComponent()).exit();
    }

    /** Called by the bundle; this stand-in has no use for the parent. */
    public void setCardParent(Component cardParent) {
    }
}
