package unnamed;

/** Stand-in for the ad SDK's ad request, built by ze.a. */
public class ze {
    public static class a {
        public ze a() {
            return new ze();
        }
    }
}
