package unnamed;

/**
 * Chains hint and label setters, then build produces an EventListener.
 */
public interface RequestBuilder {
   EventListener build();

   RequestBuilder setHint(String value);

   RequestBuilder setLabel(String value);
}
