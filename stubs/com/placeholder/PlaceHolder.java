/*
 * Stand-in for an outside hint-text helper that no registry serves. Written here from what this
 * project calls: while the field is empty it paints the hint over it; the field's own text is
 * never changed, so getText() and getPassword() give only what the user typed.
 */
package com.placeholder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

public class PlaceHolder implements Border {

    private final Border borde;
    private final Color colorPista;
    private final String pista;
    private final Font fuente;

    public PlaceHolder(JTextComponent campo, Color colorPista, Color colorTexto, String pista, boolean cursiva,
            String fuente, int tamano) {
        // a new hint on the same field replaces the one before
        Border actual = campo.getBorder();
        this.borde = actual instanceof PlaceHolder ? ((PlaceHolder) actual).borde : actual;
        this.colorPista = colorPista;
        this.pista = pista;
        this.fuente = new Font(fuente, cursiva ? Font.ITALIC : Font.PLAIN, tamano);
        campo.setForeground(colorTexto);
        campo.setBorder(this);
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int ancho, int alto) {
        if (borde != null) {
            borde.paintBorder(c, g, x, y, ancho, alto);
        }
        if (((JTextComponent) c).getDocument().getLength() == 0) {
            Insets i = getBorderInsets(c);
            g.setColor(colorPista);
            g.setFont(fuente);
            int base = y + (alto - g.getFontMetrics().getHeight()) / 2 + g.getFontMetrics().getAscent();
            g.drawString(pista, x + i.left, base);
        }
    }

    @Override
    public Insets getBorderInsets(Component c) {
        return borde != null ? borde.getBorderInsets(c) : new Insets(2, 4, 2, 4);
    }

    @Override
    public boolean isBorderOpaque() {
        return false;
    }
}
