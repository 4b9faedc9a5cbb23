package app.resources;

/**
 * A chat message: its text and the time it was sent
 */
public class ChatMessage {

  private String text;

  private String time;

  public String getText() {
    return text;
  }

  public void setText(final String text) {
    this.text = text;
  }

  public String getTime() {
    return time;
  }

  public void setTime(final String time) {
    this.time = time;
  }
}
