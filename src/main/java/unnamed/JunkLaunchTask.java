package unnamed;

public class JunkLaunchTask implements Runnable {
    public JunkLaunchTask(JunkCleanActivity.Callback callback) {
        super();
    }

    @Override
    public void run() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
