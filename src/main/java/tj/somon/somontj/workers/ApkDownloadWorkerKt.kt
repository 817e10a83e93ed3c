package tj.somon.somontj.workers
