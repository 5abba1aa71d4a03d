/*
 * Stand-in for an outside desktop-notification library that no registry serves. Written here
 * from what this project calls: a small window in the corner of the screen with the title and
 * the message, which closes itself after the given time. It never blocks the caller.
 */
package ds.desktop.notify;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class DesktopNotify {

    public static void showDesktopMessage(String title, String message, int type, long millis) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + message);
            return;
        }
        SwingUtilities.invokeLater(() -> {
            JWindow ventana = new JWindow();
            ventana.setName("DesktopNotify");
            JPanel panel = new JPanel(new BorderLayout(4, 4));
            panel.setBackground(color(type));
            panel.setBorder(BorderFactory.createEmptyBorder(8, 12, 8, 12));
            JLabel titulo = new JLabel(title);
            titulo.setFont(titulo.getFont().deriveFont(Font.BOLD));
            titulo.setForeground(Color.WHITE);
            JLabel mensaje = new JLabel("<html>" + message.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</html>");
            mensaje.setForeground(Color.WHITE);
            panel.add(titulo, BorderLayout.NORTH);
            panel.add(mensaje, BorderLayout.CENTER);
            ventana.add(panel);
            ventana.pack();
            ventana.setSize(Math.max(300, ventana.getWidth()), ventana.getHeight());
            Rectangle pantalla = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            ventana.setLocation(pantalla.x + pantalla.width - ventana.getWidth() - 10, pantalla.y + pantalla.height - ventana.getHeight() - 10);
            ventana.setAlwaysOnTop(true);
            ventana.setVisible(true);
            Timer cierre = new Timer((int) Math.min(Integer.MAX_VALUE, millis), e -> ventana.dispose());
            cierre.setRepeats(false);
            cierre.start();
        });
    }

    private static Color color(int tipo) {
        switch (tipo) {
            case 2:
                return new Color(200, 120, 0);
            case 3:
                return new Color(180, 30, 30);
            case 7:
                return new Color(30, 140, 60);
            default:
                return new Color(30, 90, 170);
        }
    }
}
