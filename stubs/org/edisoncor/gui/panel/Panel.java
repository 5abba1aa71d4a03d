/*
 * Stand-in for the gradient panel of an outside Swing component library that no registry serves.
 * Written here from what this project calls: a JPanel that paints its background as a gradient
 * from the primary to the secondary colour, in the shape given by setGradiente.
 */
package org.edisoncor.gui.panel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.geom.Point2D;

import javax.swing.JPanel;

public class Panel extends JPanel {

    public enum Gradiente {
        HORIZONTAL, VERTICAL, ESQUINA_1, ESQUINA_2, ESQUINA_3, ESQUINA_4, CIRCULAR, CENTRAL, AQUA
    }

    private Color colorPrimario = new Color(0, 153, 153);
    private Color colorSecundario = Color.BLACK;
    private Gradiente gradiente = Gradiente.HORIZONTAL;

    public Panel() {
        setOpaque(false);
    }

    public void setColorPrimario(Color colorPrimario) {
        this.colorPrimario = colorPrimario;
        repaint();
    }

    public void setColorSecundario(Color colorSecundario) {
        this.colorSecundario = colorSecundario;
        repaint();
    }

    public void setGradiente(Gradiente gradiente) {
        this.gradiente = gradiente;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        int w = getWidth(), h = getHeight();
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setPaint(pintura(w, h));
        g2.fillRect(0, 0, w, h);
        g2.dispose();
        super.paintComponent(g);
    }

    private Paint pintura(int w, int h) {
        Color a = colorPrimario, b = colorSecundario;
        switch (gradiente) {
            case VERTICAL:
                return new GradientPaint(0, 0, a, 0, h, b);
            case ESQUINA_1:
                return new GradientPaint(0, 0, a, w, h, b);
            case ESQUINA_2:
                return new GradientPaint(w, 0, a, 0, h, b);
            case ESQUINA_3:
                return new GradientPaint(w, h, a, 0, 0, b);
            case ESQUINA_4:
                return new GradientPaint(0, h, a, w, 0, b);
            case CIRCULAR:
            case CENTRAL:
                return new RadialGradientPaint(new Point2D.Float(w / 2f, h / 2f), Math.max(1, Math.max(w, h) / 2f),
                        new float[]{0f, 1f}, gradiente == Gradiente.CIRCULAR ? new Color[]{a, b} : new Color[]{b, a});
            case AQUA:
                return new GradientPaint(0, 0, a.brighter(), 0, h / 2f, b, true);
            default:
                return new GradientPaint(0, 0, a, w, 0, b);
        }
    }
}
