package app.chat;

/**
 * Identificador de tela
 */
public interface ScreenMarker {
}
