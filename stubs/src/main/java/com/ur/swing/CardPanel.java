/* Stands in for the host GUI's card: a panel that does nothing on enter and exit. */
package com.ur.swing;

import javax.swing.JPanel;

public class CardPanel extends JPanel implements ComponentView {
    public void enter(Object obj) {
    }

    public Object exit() {
        return null;
    }
}
